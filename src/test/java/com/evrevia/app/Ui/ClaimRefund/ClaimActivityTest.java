/*
 * Walks the refund claim form for the signed-in user, reached from the terms screen. One test
 * submits with the profile's own mobile and expects an immediate upload of one file and the
 * success panel. The other enters a different mobile and expects the name and mobile checks first,
 * then an OTP step that rejects a wrong code and uploads only after the right one.
 */
package com.evrevia.app.Ui.ClaimRefund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evrevia.app.AppTest;
import com.evrevia.app.ServiceJobs;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClaimActivityTest extends AppTest {

    private ClaimActivity openClaim() {
        signIn();
        ClaimTermsActivity terms = Robolectric.buildActivity(ClaimTermsActivity.class).setup().get();
        terms.binding.tvClaimRefund.performClick();
        ClaimActivity claim = launch(nextStarted(terms));
        // The tests go on only once the city spinner holds more than one entry.
        waitUntil(() -> claim.binding.spinCity.getCount() > 1);
        return claim;
    }

    @Test
    public void claimWithUsersMobileUploadsFileAndShowsSuccess() throws Exception {
        ClaimActivity claim = openClaim();
        assertEquals("Asha Verma", claim.binding.etName.getText().toString());
        assertEquals("Gurugram", claim.binding.spinCity.getSelectedItem().toString());

        claim.binding.tvSubmit.performClick();
        // With no file chosen yet, submit stops at the report check.
        assertEquals("Upload Report.", ShadowToast.getTextOfLatestToast());

        ServiceJobs.grantFiles();
        claim.binding.llUpload.performClick();
        ServiceJobs.pickFile(claim, "bill.pdf");
        assertEquals("bill.pdf", claim.binding.tvFile.getText().toString());

        // Uploads recorded so far; index before is where this submission's upload lands.
        int before = server.uploads().size();
        claim.binding.tvSubmit.performClick();
        waitUntil(() -> claim.binding.rlSuccess.getVisibility() == View.VISIBLE);
        StubServer.Upload upload = server.uploads().get(before);
        assertEquals("claim", upload.kind);
        assertEquals("9876543210", upload.fields.get("mobile"));
        assertEquals(1, upload.files.size());
    }

    @Test
    public void anotherMobileIsVerifiedFirstAndFieldsAreChecked() throws Exception {
        ClaimActivity claim = openClaim();
        claim.binding.etName.setText("");
        claim.binding.tvSubmit.performClick();
        assertEquals("Enter name.", ShadowToast.getTextOfLatestToast());
        claim.binding.etName.setText("Ravi");
        claim.binding.etMobileNo.setText("98111");
        claim.binding.tvSubmit.performClick();
        assertEquals("Enter valid mobile no.", ShadowToast.getTextOfLatestToast());

        ServiceJobs.grantFiles();
        claim.binding.llUpload.performClick();
        ServiceJobs.pickFile(claim, "bill.pdf");
        claim.binding.etMobileNo.setText("9811100001");
        int before = server.uploads().size();
        claim.binding.tvSubmit.performClick();
        waitUntil(() -> claim.binding.rlMobileOTP.getVisibility() == View.VISIBLE);
        // Another mobile only opens the OTP panel; nothing is uploaded yet.
        assertEquals(before, server.uploads().size());

        // Enters a code sure to differ from the one the server sent: if that was 000000, 111111 is
        // typed, otherwise 000000.
        claim.binding.otpView.setText("000000".equals(server.lastOtp("9811100001")) ? "111111" : "000000");
        claim.binding.tvVerifyOTP.performClick();
        waitUntil(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));

        claim.binding.otpView.setText(server.lastOtp("9811100001"));
        claim.binding.tvVerifyOTP.performClick();
        waitUntil(() -> claim.binding.rlSuccess.getVisibility() == View.VISIBLE);
        assertTrue(server.uploads().size() > before);
        // The first upload after the count carries the verified mobile, not the profile's.
        assertEquals("9811100001", server.uploads().get(before).fields.get("mobile"));
    }
}
