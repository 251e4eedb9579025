/*
 * Tests the login screen's check of the mobile number and its two ways out: sending a code, which
 * opens the verify screen, and skipping, which opens home. The helper counts the send-code
 * requests in the stub server's log. This lets the test prove that a refused number never reaches
 * the server.
 */
package com.evrevia.app.Ui.Authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Before
    public void allowNotifications() {
        // The login screen asks for it on start (API 33+); the user has allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Counts log entries whose path ends with the send-code endpoint. The test compares the count
     * before and after, not against zero, so requests made earlier do not affect the check.
     */
    private static int sendOtpRequests() {
        int n = 0;
        for (String r : server.requests()) if (r.endsWith("/User/SendOtpV1")) n++;
        return n;
    }

    @Test
    public void sendOtpChecksTheNumberThenOpensVerify() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.etMobileNo);
        TextView send = login.findViewById(R.id.tvSendOTP);
        int before = sendOtpRequests();

        // An empty field gets the enter-number toast. Five digits get the invalid-number toast.
        send.performClick();
        assertEquals(login.getString(R.string.enter_mobile_no), ShadowToast.getTextOfLatestToast());
        mobile.setText("98765");
        send.performClick();
        assertEquals(login.getString(R.string.enter_valid_mobile_no), ShadowToast.getTextOfLatestToast());
        // Both refusals that follow show the same toast text. The reset makes the next assertion
        // depend on a new toast, not on the one left over from the last click.
        ShadowToast.reset();
        // This number has ten digits but is still refused, so the check covers more than the
        // length.
        mobile.setText("5876543210");
        send.performClick();
        assertEquals(login.getString(R.string.enter_valid_mobile_no), ShadowToast.getTextOfLatestToast());
        assertEquals(before, sendOtpRequests());

        // A valid number opens the verify screen with the number as an extra, and the server
        // records a code for that number.
        mobile.setText("7000000101");
        send.performClick();
        Intent verify = nextStarted(login);
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("7000000101", verify.getStringExtra("mobile"));
        assertNotNull(server.lastOtp("7000000101"));
    }

    @Test
    public void skipLoginOpensHomeAsGuest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvSkipLogin).performClick();
        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is launched so that any work it does at start has run before the test checks that
        // the login flag is still false.
        launch(home);
        assertFalse(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
    }
}
