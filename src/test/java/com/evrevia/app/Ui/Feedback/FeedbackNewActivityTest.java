/*
 * Covers the rating-and-issue feedback screen: a tap on ll2, ll3 or ll5 sets the rating that is
 * sent, issue chips loaded from the server fill flexReviews, and the send button's enabled state
 * follows the rating, the chips and the comment. Sent feedback is read back from the stub server's
 * recorded bodies; at rating 5 the screen then offers a Play Store review.
 */
package com.evrevia.app.Ui.Feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FeedbackNewActivityTest extends AppTest {

    static FeedbackNewActivity open() {
        FeedbackNewActivity screen = Robolectric.buildActivity(FeedbackNewActivity.class).setup().get();
        ViewGroup issues = screen.findViewById(R.id.flexReviews);
        // Chips arrive after the screen loads; the helpers below need them present.
        waitUntil(() -> issues.getChildCount() > 0);
        return screen;
    }

    /** Taps the issue chip with this name. */
    static void issue(FeedbackNewActivity screen, String name) {
        ViewGroup issues = screen.findViewById(R.id.flexReviews);
        // Every chip whose name matches is tapped through its llView; a name with no chip taps
        // nothing.
        for (int i = 0; i < issues.getChildCount(); i++) {
            View chip = issues.getChildAt(i);
            if (((TextView) chip.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                chip.findViewById(R.id.llView).performClick();
            }
        }
    }

    static JsonObject lastSent() {
        List<JsonObject> sent = server.recorded("feedback");
        // The newest recorded body; with none recorded, get(-1) throws.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void lowRatingNeedsAnIssueAndIsSent() {
        signIn();
        // Counting first lets the test prove exactly one new body was sent.
        int before = server.recorded("feedback").size();
        FeedbackNewActivity screen = open();
        assertEquals("Feedback", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        View send = screen.findViewById(R.id.tvSave);
        screen.findViewById(R.id.ll2).performClick();
        // A low rating keeps send disabled until an issue chip is chosen.
        assertFalse(send.isEnabled());
        issue(screen, "Report delivery time");
        assertTrue(send.isEnabled());
        ((EditText) screen.findViewById(R.id.etComments)).setText("Report came a day late.");
        send.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("Feedback submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.recorded("feedback").size());
        JsonObject sent = lastSent();
        assertEquals("2", sent.get("rating").getAsString());
        assertEquals("Report delivery time", sent.get("advice").getAsString());
        assertEquals("Report came a day late.", sent.get("comment").getAsString());
        assertEquals("9876543210", sent.get("mobile").getAsString());
    }

    @Test
    public void onlyOtherNeedsACommentAndHighRatingAsksForAReview() {
        signIn();
        FeedbackNewActivity screen = open();
        View send = screen.findViewById(R.id.tvSave);
        screen.findViewById(R.id.ll3).performClick();
        issue(screen, "Other");
        // With Other chosen, send waits for a comment; after Pricing is tapped, an empty comment
        // no longer disables it.
        assertFalse(send.isEnabled());
        ((EditText) screen.findViewById(R.id.etComments)).setText("Could not find my old report.");
        assertTrue(send.isEnabled());
        issue(screen, "Pricing");
        ((EditText) screen.findViewById(R.id.etComments)).setText("");
        assertTrue(send.isEnabled());

        screen.findViewById(R.id.ll5).performClick();
        assertTrue(send.isEnabled());
        send.performClick();
        waitUntil(() -> screen.findViewById(R.id.rlReview).getVisibility() == View.VISIBLE);
        JsonObject sent = lastSent();
        assertEquals("5", sent.get("rating").getAsString());
        // Though chips were tapped at lower ratings, the rating-5 body carries empty advice.
        assertEquals("", sent.get("advice").getAsString());
        screen.findViewById(R.id.tvYes).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Tapping yes on the review panel starts an ACTION_VIEW intent for the app's own Play
        // Store page.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), store.getDataString());
    }
}
