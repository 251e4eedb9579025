/*
 * Opens the patient list and picks a patient, which narrows the visit list to that patient's
 * single visit. The test checks three things. A report that is not ready gives a toast with its
 * status and starts nothing. The same visit's invoice still opens as a PDF link. The book-test
 * card sets HomeActivity's static gototest flag and finishes the screen.
 */
package com.evrevia.app.Ui.Reports;

import static com.evrevia.app.Ui.Home.Fragments.ReportFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PatientListActivityTest extends AppTest {

    @Test
    public void reportNotReadyIsToldWhileItsInvoiceOpensAndBookTestGoesHome() {
        signIn();
        PatientListActivity screen = Robolectric.buildActivity(PatientListActivity.class).setup().get();
        RecyclerView patients = screen.findViewById(R.id.rvPatientList);
        RecyclerView visits = screen.findViewById(R.id.rvList);
        // The stub returns two patients; the test waits until the adapter holds both.
        waitUntil(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 2);

        // row, imported from ReportFragmentTest, picks the row whose tvName text matches.
        row(patients, R.id.tvName, "Ramesh Verma").performClick();
        assertEquals(1, visits.getAdapter().getItemCount());
        row(visits, R.id.tvVisitId, "V240003").findViewById(R.id.llDownloadReport).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast names the visit's current status in parentheses.
        assertEquals("The report is not ready yet (Sample Collected).", ShadowToast.getTextOfLatestToast());
        // A report that is not ready must not open any screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(visits, R.id.tvVisitId, "V240003").findViewById(R.id.llDownloadInvoice).performClick();
        Intent invoice = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        // The invoice is opened as a view intent whose data ends with the visit id's PDF path.
        assertEquals(true, invoice.getDataString().endsWith("/files/invoice/V240003.pdf"));

        screen.findViewById(R.id.cvBookTest).performClick();
        assertEquals(true, HomeActivity.gototest);
        assertEquals(true, screen.isFinishing());
        // gototest is static, so it is reset here so that it does not leak into other tests in the
        // same run.
        HomeActivity.gototest = false;
    }
}
