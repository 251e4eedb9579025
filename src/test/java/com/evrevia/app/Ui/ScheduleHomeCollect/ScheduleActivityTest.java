/*
 * Fills the home-collection request form with a mobile number other than the signed-in one.
 * Submitting only opens an OTP step. The request is stored on the server after that number's OTP
 * is verified, and the screen then finishes with a confirmation toast.
 */
package com.evrevia.app.Ui.ScheduleHomeCollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScheduleActivityTest extends AppTest {

    @Test
    public void requestFromAnotherMobileIsStoredAfterItsOtp() {
        signIn();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // Index 0 of the city spinner is present before the cities load, so the test waits for
        // more than one entry before selecting index 1.
        waitUntil(() -> schedule.binding.spinCity.getCount() > 1);

        // A five-digit number fails the mobile check before anything is sent.
        schedule.binding.etMobileNo.setText("12345");
        schedule.binding.tvSubmit.performClick();
        assertEquals(schedule.getString(R.string.enter_valid_mobile), ShadowToast.getTextOfLatestToast());

        schedule.binding.etName.setText("Ravi Kumar");
        schedule.binding.etMobileNo.setText("9811100002");
        schedule.binding.spinCity.setSelection(1);
        // The record count taken here marks where this test's own record will appear.
        int before = server.recorded("homeCollection").size();
        schedule.binding.tvSubmit.performClick();
        waitUntil(() -> schedule.binding.rlMobileOTP.getVisibility() == View.VISIBLE);
        // Submitting only asks for the OTP; no request is stored yet.
        assertEquals(before, server.recorded("homeCollection").size());

        // The OTP is read from the stub, which recorded the last code it sent to this number.
        schedule.binding.otpView.setText(server.lastOtp("9811100002"));
        schedule.binding.tvVerifyOTP.performClick();
        waitUntil(schedule::isFinishing);
        assertEquals(schedule.getString(R.string.request_submitted_our_customer_support_will_contact_you_soon),
                ShadowToast.getTextOfLatestToast());
        // The record at index before is the one this test added; its text must contain the entered
        // number and name.
        String stored = server.recorded("homeCollection").get(before).toString();
        assertTrue(stored, stored.contains("9811100002") && stored.contains("Ravi Kumar"));
    }
}
