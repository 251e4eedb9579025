/*
 * Sends feedback from the older FeedbackActivity and checks the JSON body the stub server records
 * for it.
 */
package com.evrevia.app.Ui.Feedback;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void sendsTheCheckedOptionsWithTheRating() {
        signIn();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ViewGroup options = screen.findViewById(R.id.llOptions);
        // Option rows are added after the screen loads its options.
        waitUntil(() -> options.getChildCount() > 0);
        // Saving with no option checked is refused with a toast.
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Select option.", ShadowToast.getTextOfLatestToast());

        ((CheckBox) options.getChildAt(1).findViewById(R.id.chkTitle)).setChecked(true);
        ((RatingBar) screen.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) screen.findViewById(R.id.etComments)).setText("Sample taken on time.");
        screen.findViewById(R.id.tvSave).performClick();
        // A successful send finishes the screen, so the recorded body is read only after that.
        waitUntil(screen::isFinishing);
        List<JsonObject> sent = server.recorded("feedback");
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("4", last.get("rating").getAsString());
        // The second option row's title goes out as advice, and the rating as the string 4.
        assertEquals("Timely sample collection", last.get("advice").getAsString());
        assertEquals("Sample taken on time.", last.get("comment").getAsString());
        assertEquals("Feedback submitted successfully", ShadowToast.getTextOfLatestToast());
    }
}
