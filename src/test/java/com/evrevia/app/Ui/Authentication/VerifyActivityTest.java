/*
 * Tests the verify screen. sendOtp goes through the real login screen, so the server has issued a
 * code for the number, and lastOtp reads that code back. requests counts the log entries that
 * contain a path. The tests use it to show that a refused input, or a user without a profile,
 * sends no request. The last test skips login and opens the screen directly, then feeds it a code
 * through SMS consent.
 */
package com.evrevia.app.Ui.Authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Policy.TermsActivity;
import com.evrevia.app.base.util.PreferenceUtil;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class VerifyActivityTest extends AppTest {

    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Asks for a code on the login screen and opens the verify screen it starts. */
    private static VerifyActivity sendOtp(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etMobileNo)).setText(mobile);
        login.findViewById(R.id.tvSendOTP).performClick();
        return launch(nextStarted(login));
    }

    /**
     * Matches with contains rather than endsWith, so a path with a query string after it still
     * counts.
     */
    private static int requests(String path) {
        int n = 0;
        for (String r : server.requests()) if (r.contains(path)) n++;
        return n;
    }

    @Test
    public void wrongCodeIsRefusedRightCodeSavesSessionAndOpensTerms() {
        VerifyActivity verify = sendOtp("9876543210");
        EditText otp = verify.findViewById(R.id.otpView);
        String code = server.lastOtp("9876543210");

        // Picks a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        otp.setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.tvVerifyOTP).performClick();
        // The refusal toast comes only after the server has answered, so the test waits for it. No
        // screen is opened and the user stays logged out.
        waitUntil(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).peekNextStartedActivity());
        assertFalse(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));

        otp.setText(code);
        verify.findViewById(R.id.tvVerifyOTP).performClick();
        Intent next = nextStarted(verify);
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        // After a correct code, the screen stores the session from the server's answer: the token,
        // the user and profile ids, the number and the name.
        assertTrue(PreferenceUtil.getStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, "").startsWith("user101."));
        assertEquals("101", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_ID, ""));
        assertEquals("501", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_PROFILE_ID, ""));
        assertEquals("9876543210", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.MOBILE_NO, ""));
        assertEquals("Asha Verma", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.NAME, ""));
        assertTrue(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
    }

    @Test
    public void resendMakesTheServerIssueANewCode() {
        VerifyActivity verify = sendOtp("7000000303");
        int sent = requests("/User/SendOtpV1");
        verify.findViewById(R.id.tvResendOTP).performClick();
        waitUntil(() -> "OTP resent.".equals(ShadowToast.getTextOfLatestToast()));
        // Resend adds exactly one send-code request, and the toast confirms it.
        assertEquals(sent + 1, requests("/User/SendOtpV1"));
    }

    @Test
    public void codeIsCheckedBeforeSendingAndAUserWithoutProfileGoesStraightToTerms() {
        VerifyActivity verify = sendOtp("9123456789");
        EditText otp = verify.findViewById(R.id.otpView);
        int verifies = requests("/User/VerifyOtpV1");
        // An empty code gets the enter-code toast, and a three-digit code gets the valid-code
        // toast. Neither sends a verify request.
        verify.findViewById(R.id.tvVerifyOTP).performClick();
        assertEquals(verify.getString(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        otp.setText("123");
        verify.findViewById(R.id.tvVerifyOTP).performClick();
        assertEquals(verify.getString(R.string.enter_valid_otp), ShadowToast.getTextOfLatestToast());
        assertEquals(verifies, requests("/User/VerifyOtpV1"));

        int profiles = requests("/User/Profile");
        otp.setText(server.lastOtp("9123456789"));
        verify.findViewById(R.id.tvVerifyOTP).performClick();
        assertEquals(TermsActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        assertEquals("102", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_ID, ""));
        assertTrue(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
        // For this user, verifying goes to terms without any profile request, and the user id 102
        // is stored from the verify answer.
        assertEquals(profiles, requests("/User/Profile"));
    }

    @Test
    public void smsConsentFillsTheCode() {
        Intent open = new Intent(context(), VerifyActivity.class).putExtra("mobile", "9876543210");
        // The screen is opened directly with the mobile extra, with no login screen before it.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, open).setup().get();

        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        // Play services sends it, holding the permission the receiver asks of its sender.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        context().sendBroadcast(retrieved);
        // A successful retrieval makes the screen start the consent intent for a result, and the
        // test waits for that request.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());

        // The consent result holds the whole SMS text. The screen takes the six-digit code from it
        // and puts it in the code field.
        shadowOf(verify).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your login code. Do not share it."));
        assertEquals("482913", ((EditText) verify.findViewById(R.id.otpView)).getText().toString());
    }
}
