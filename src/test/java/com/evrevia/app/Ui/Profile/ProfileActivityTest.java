/*
 * Tests the profile screen against the stub server. The first test shows an existing user's stored
 * details. The second test starts from a brand-new user with no profile, adds a profile, then
 * updates it. signInNewUser creates that user by calling the stub's OTP endpoints directly. It
 * then points the app's preferences at the new user, so the screen acts for them.
 */
package com.evrevia.app.Ui.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ProfileActivityTest extends AppTest {

    /** Makes a user of this mobile on the server, as its first OTP login does, and signs them in. */
    public static StubServer.User signInNewUser(String mobile) throws IOException {
        OkHttpClient http = new OkHttpClient();
        // OkHttp needs a body for a POST, so an empty one is sent.
        RequestBody none = RequestBody.create(new byte[0]);
        // Each response is closed without reading its status; the test relies on the server state
        // afterwards instead.
        http.newCall(new Request.Builder().url(server.getUrl() + "/api/v1/User/SendOtpV1?mobile=" + mobile).post(none).build()).execute().close();
        http.newCall(new Request.Builder().url(server.getUrl() + "/api/v1/User/VerifyOtpV1?mobile=" + mobile
                + "&otp=" + server.lastOtp(mobile)).post(none).build()).execute().close();
        // The verify call is what creates the user, so the lookup must come after it.
        StubServer.User user = server.userByMobile(mobile);
        // These preference writes come after signIn. If signIn sets the same keys, these values
        // win.
        signIn();
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.USER_ID, user.id);
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.USER_PROFILE_ID, user.profileId);
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.MOBILE_NO, mobile);
        return user;
    }

    /**
     * Reads the text of the TextView with the given id; EditText views qualify too, since EditText
     * extends TextView.
     */
    static String text(ProfileActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersProfile() {
        signIn();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The birth date shows up last, once the profile has loaded, and it appears as
        // day/month/year.
        waitUntil(() -> text(screen, R.id.tvDOB).equals("12/04/1990"));
        assertEquals("Asha Verma", text(screen, R.id.etName));
        assertEquals("asha.verma@example.com", text(screen, R.id.etEmail));
        assertEquals("9876543210", text(screen, R.id.etMobileNumber));
        // The initial is the first letter of the shown name.
        assertEquals("A", text(screen, R.id.tvNameInitial));
    }

    /** A user without a profile adds one, then updates it; the picked birth date is the one kept. */
    @Test
    public void addsAndThenUpdatesTheProfile() throws IOException {
        StubServer.User user = signInNewUser("7012345678");
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.NAME, "");

        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Fields are filled only after the profile request has been sent. A load arriving after
        // the typing could otherwise overwrite it.
        waitUntil(() -> server.requests().contains("GET /api/v1/User/Profile?id="));
        ((EditText) screen.findViewById(R.id.etName)).setText("Neha Kapoor");
        ((EditText) screen.findViewById(R.id.etEmail)).setText("neha.kapoor@example");
        // An email without a domain ending is rejected with a toast; the check is made as soon as
        // Save is tapped.
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etEmail)).setText("neha.kapoor@example.com");
        screen.findViewById(R.id.rlDob).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 10 is November. The date 1992, 10, 5 shows as
        // 05/11/1992 and is sent as 1992-11-05.
        picker.updateDate(1992, 10, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper delivers the date-set callback before tvDOB is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/11/1992", text(screen, R.id.tvDOB));
        // Picking male is stored as gender "1", as asserted below.
        screen.findViewById(R.id.ivMale).performClick();
        screen.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The first save creates the profile. Its new id is non-empty and is also written to
        // USER_PROFILE_ID.
        assertFalse(user.profileId.isEmpty());
        assertEquals(user.profileId, PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_PROFILE_ID, ""));
        assertEquals("Neha Kapoor", user.name);
        assertEquals("neha.kapoor@example.com", user.email);
        assertEquals("1992-11-05", user.dob);
        assertEquals("1", user.gender);
        assertEquals("05/11/1992", text(screen, R.id.tvDOB));

        String profileId = user.profileId;
        // Clearing the toast makes the wait below see the second save's message, not the first
        // one's.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etName)).setText("Neha Kapoor Rao");
        screen.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Neha Kapoor Rao", user.name);
        // The second save keeps the same profile id and goes out as a PATCH, so it updates the
        // profile rather than adding another.
        assertEquals(profileId, user.profileId);
        assertTrue(server.requests().contains("PATCH /api/v1/User/Profile"));
    }
}
