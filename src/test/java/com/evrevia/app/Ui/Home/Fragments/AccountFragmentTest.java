/*
 * Opens the account fragment on the home shell for the signed-in user and checks its header, the
 * notification badge and where each row leads. The badge must settle on the unread count the stub
 * server holds for user 101, not the stale count put in preferences. Rows that open activities are
 * checked through the intents Robolectric records; the report row instead adds the fragment tagged
 * REPORT.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.AddressActivity;
import com.evrevia.app.Ui.BMI.BMINewActivity;
import com.evrevia.app.Ui.ClaimRefund.ClaimTermsActivity;
import com.evrevia.app.Ui.FAQ.FAQActivity;
import com.evrevia.app.Ui.Feedback.FeedbackNewActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Members.MembersActivity;
import com.evrevia.app.Ui.Notifications.NotificationsActivity;
import com.evrevia.app.Ui.Orders.OrdersActivity;
import com.evrevia.app.Ui.Policy.PolicyActivity;
import com.evrevia.app.Ui.Profile.ProfileActivity;
import com.evrevia.app.Ui.UploadPrescription.UploadPrescriptionActivity;
import com.evrevia.app.Ui.Videos.VideoActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountFragmentTest extends AppTest {

    @Test
    public void showsTheUserAndOpensEachRowsScreen() {
        signIn();
        // A count left from an earlier visit: the home shell asks the server again on resume.
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.NOTIFCOUNT, "4");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llCart).performClick();
        // Runs the queued fragment transaction so the fragment tagged ACCOUNT has a view to read.
        shadowOf(Looper.getMainLooper()).idle();
        View account = home.getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT).getView();

        assertEquals("Asha Verma", ((TextView) account.findViewById(R.id.tvName)).getText().toString());
        // The initial is the first letter of the name shown above.
        assertEquals("A", ((TextView) account.findViewById(R.id.tvNameInitial)).getText().toString());
        assertEquals("9876543210", ((TextView) account.findViewById(R.id.tvMobileNo)).getText().toString());
        // Unread notifications counted from the server's own list; the badge is waited on because
        // it changes only after the home shell's request returns.
        long unread = server.notifications("101").stream().filter(n -> !n.read).count();
        TextView badge = account.findViewById(R.id.tvNotifCount);
        waitUntil(() -> badge.getText().toString().equals(String.valueOf(unread)));
        // The badge container is hidden when nothing is unread.
        assertEquals(unread > 0 ? View.VISIBLE : View.GONE, account.findViewById(R.id.rlNotifCount).getVisibility());

        // rows and screens are parallel arrays of thirteen: tapping rows[i] must start screens[i],
        // so both the profile row and the edit icon lead to ProfileActivity.
        int[] rows = {R.id.rlProfile, R.id.ivEdit, R.id.rlMembers, R.id.rlAddress, R.id.rlBooking, R.id.rlNotifications,
                R.id.rlFeedback, R.id.rlFAQ, R.id.rlPolicy, R.id.rlBMI, R.id.rlUploadPres, R.id.rlClaimRefund, R.id.rlVideos};
        Class<?>[] screens = {ProfileActivity.class, ProfileActivity.class, MembersActivity.class, AddressActivity.class,
                OrdersActivity.class, NotificationsActivity.class, FeedbackNewActivity.class, FAQActivity.class,
                PolicyActivity.class, BMINewActivity.class, UploadPrescriptionActivity.class, ClaimTermsActivity.class,
                VideoActivity.class};
        // Drops intents started during setup, so each getNextStartedActivity below returns the one
        // the row just started; a row that starts nothing would give null and fail.
        shadowOf(home).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            account.findViewById(rows[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        account.findViewById(R.id.rlIssue).performClick();
        // The issue row opens a WhatsApp send link rather than an app screen.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        account.findViewById(R.id.rlReport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(AppConstants.REPORT).isAdded());
    }
}
