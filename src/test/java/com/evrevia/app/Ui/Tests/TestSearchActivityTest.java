/*
 * Opens the search screen from the book tab and checks how results follow the query. Three
 * characters give a list of packages and tests. Each row shows a title, a count and a type.
 * Tapping the first row starts TestDetailsActivity with the item's type and id. Cutting the query
 * to two characters must empty the list without any request for that shorter query.
 */
package com.evrevia.app.Ui.Tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestSearchActivityTest extends AppTest {

    /**
     * Returns 0 while no adapter is set, so the waits can poll before the first results arrive.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMatchesFromThreeCharactersAndOpensOne() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llBook).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.BOOK) != null);
        Fragment book = home.getSupportFragmentManager().findFragmentByTag(AppConstants.BOOK);
        book.getView().findViewById(R.id.llSearch).performClick();
        TestSearchActivity search = launch(nextStarted(home));

        EditText query = search.findViewById(R.id.etSearch);
        RecyclerView results = search.findViewById(R.id.rvList);
        query.setText("vit");
        // "vit" returns five results.
        waitUntil(() -> count(results) == 5);
        // A fixed layout pass creates the view holders that findViewHolderForAdapterPosition
        // reads.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 3000);
        View first = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vitamin Check Package", text(first, R.id.tvTitle));
        // The first row is a package with a count of 6; the second row's type is Test.
        assertEquals("(6)", text(first, R.id.tvCount));
        assertEquals("Package", text(first, R.id.tvType));
        assertEquals("Test", text(results.findViewHolderForAdapterPosition(1).itemView, R.id.tvType));

        first.performClick();
        Intent details = nextStarted(search);
        assertEquals(TestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(AppConstants.PACKAGES, details.getStringExtra("type"));
        // The extras carry the package type constant and the id PKG03.
        assertEquals("PKG03", details.getStringExtra("id"));

        // two characters: the list empties and nothing is asked of the server
        query.setText("vi");
        waitUntil(() -> count(results) == 0);
        // Both forms are checked, with a following "&" or at the end, so that the earlier "vit"
        // request does not match.
        for (String r : server.requests()) {
            assertFalse(r, r.contains("AlgoliaSearch?query=vi&") || r.endsWith("AlgoliaSearch?query=vi"));
        }
    }
}
