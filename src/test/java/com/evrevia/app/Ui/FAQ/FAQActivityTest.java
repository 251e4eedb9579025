/*
 * Checks that the FAQ screen lists the server's six questions and that typing in the search box
 * filters them, swapping the list for an empty image when nothing matches and restoring all six
 * when cleared.
 */
package com.evrevia.app.Ui.FAQ;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FAQActivityTest extends AppTest {

    @Test
    public void showsTheServersQuestionsAndSearchNarrowsThem() {
        signIn();
        FAQActivity screen = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        // Measuring with unspecified specs and laying out at 480 by 800 makes the RecyclerView
        // bind its rows, so position 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I book a test?", ((TextView) first.findViewById(R.id.tvQuestion)).getText().toString());

        EditText search = screen.findViewById(R.id.etSearch);
        search.setText("REPORT");
        // The upper-case query still keeps three questions.
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("refund");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        search.setText("");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
