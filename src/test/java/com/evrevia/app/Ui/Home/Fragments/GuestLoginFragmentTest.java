/*
 * Starts the home screen with no signed-in user and follows the guest path from the member step.
 * The empty cart shows the empty-cart screen, and back opens guest login. There a mobile number
 * plus the OTP the stub server issued signs the user in. The test then checks the stored session
 * values, and that the app returns to the member step, requests the new user's cart and leaves no
 * guest-login fragment behind.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuestLoginFragmentTest extends AppTest {

    @Test
    public void backFromTheMemberStepLogsTheGuestInAndReturns() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setMember();
        // A guest's cart is empty, so the member step shows the empty-cart screen.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER) instanceof CartEmptyFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        // Idling the main looper runs the queued fragment transaction, so the fragment tagged
        // GUESTLOGIN has a view to search.
        shadowOf(Looper.getMainLooper()).idle();
        View guest = home.getSupportFragmentManager().findFragmentByTag(AppConstants.GUESTLOGIN).getView();

        ((EditText) guest.findViewById(R.id.etMobileNo)).setText("7000000404");
        guest.findViewById(R.id.tvSendOTP).performClick();
        View verifyPanel = guest.findViewById(R.id.verify).findViewById(R.id.parent);
        // The test waits for the verify panel before asking the stub server for the OTP, so the
        // read follows the send request it answers.
        waitUntil(() -> verifyPanel.getVisibility() == View.VISIBLE);

        ((EditText) guest.findViewById(R.id.otpView)).setText(server.lastOtp("7000000404"));
        guest.findViewById(R.id.tvVerifyOTP).performClick();
        waitUntil(() -> PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
        String userId = server.userByMobile("7000000404").id;
        // The stored user id must equal the id the server holds for this mobile number.
        assertEquals(userId, PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_ID, ""));
        assertEquals("7000000404", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.MOBILE_NO, ""));
        // Back at the member step, which loads the signed-in user's cart.
        waitUntil(() -> server.requests().contains("GET /api/v1/Order/Cart?customer_id=" + userId));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AppConstants.GUESTLOGIN));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER));
    }
}
