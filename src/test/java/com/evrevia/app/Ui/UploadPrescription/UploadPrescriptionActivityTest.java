/*
 * Checks the prescription upload. Submitting before a file is chosen gives a toast. Once a file is
 * picked, submitting uploads it with the signed-in user's mobile and name, and the success panel
 * is shown.
 */
package com.evrevia.app.Ui.UploadPrescription;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evrevia.app.AppTest;
import com.evrevia.app.ServiceJobs;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UploadPrescriptionActivityTest extends AppTest {

    @Test
    public void chosenFileIsUploadedWithTheUsersDetails() throws Exception {
        signIn();
        UploadPrescriptionActivity upload = Robolectric.buildActivity(UploadPrescriptionActivity.class).setup().get();
        // With no file chosen, submit only gives a toast.
        upload.binding.tvSubmit.performClick();
        assertEquals("Upload Prescription.", ShadowToast.getTextOfLatestToast());

        // After these helper calls the activity has a chosen file, so the next submit uploads it.
        ServiceJobs.grantFiles();
        upload.binding.llUpload.performClick();
        ServiceJobs.pickFile(upload, "prescription.pdf");
        // The upload count taken here marks where this test's own upload will appear.
        int before = server.uploads().size();
        upload.binding.tvSubmit.performClick();
        waitUntil(() -> upload.binding.rlSuccess.getVisibility() == View.VISIBLE);
        StubServer.Upload stored = server.uploads().get(before);
        assertEquals("prescription", stored.kind);
        // The mobile and name fields carry the signed-in user's details.
        assertEquals("9876543210", stored.fields.get("mobile"));
        assertEquals("Asha Verma", stored.fields.get("name"));
        assertEquals(1, stored.files.size());
    }
}
