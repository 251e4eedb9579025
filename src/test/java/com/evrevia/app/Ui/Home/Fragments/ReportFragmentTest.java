/*
 * Signs in, sets HomeActivity.isCity, opens the report tab through llAccount, and checks that
 * visits are grouped by patient. Choosing a patient shows that patient's visits, and the report
 * and invoice buttons start ACTION_VIEW intents whose links the server answers with PDF files. A
 * last-7-days filter then drops the older visit. row finds a list row by the text it shows, and
 * assertPdf fetches a link and checks its header.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportFragmentTest extends AppTest {

    @After
    public void forgetCity() {
        // isCity is static on HomeActivity, so it is reset after each test to keep the true value
        // set here from reaching other tests.
        HomeActivity.isCity = false;
    }

    /** The row of the list whose view with that id shows the text. */
    public static View row(RecyclerView rv, int id, String text) {
        // Measuring and laying the list out at 480 by 800 creates view holders, so
        // findViewHolderForAdapterPosition has rows to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            // The text must match exactly; the first matching row is returned, and a list with
            // none ends in the AssertionError below.
            if (((TextView) v.findViewById(id)).getText().toString().equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The server answers the link with a PDF. */
    static void assertPdf(String url) throws Exception {
        // Opens an HTTP connection to the link; any status other than 200 or any content type
        // other than application/pdf fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("application/pdf", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            byte[] head = new byte[5];
            // A single read must return all five bytes, and they must be %PDF-, the header every
            // PDF file begins with.
            assertEquals(5, in.read(head));
            assertEquals("%PDF-", new String(head, "US-ASCII"));
        }
    }

    @Test
    public void reportTabGroupsVisitsByPatientAndOpensReportAndInvoicePdfs() throws Exception {
        signIn();
        HomeActivity.isCity = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llAccount).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.REPORT) != null
                && home.getSupportFragmentManager().findFragmentByTag(AppConstants.REPORT).getView() != null);
        View page = home.getSupportFragmentManager().findFragmentByTag(AppConstants.REPORT).getView();
        RecyclerView patients = page.findViewById(R.id.rvPatientList);
        RecyclerView visits = page.findViewById(R.id.rvList);
        // The wait ends once the patient list's adapter is set and holds two patients.
        waitUntil(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() == 2);

        row(patients, R.id.tvName, "Asha Verma").performClick();
        // Selecting the patient fills the visit list with two visits, one of them V240001.
        assertEquals(2, visits.getAdapter().getItemCount());
        row(visits, R.id.tvVisitId, "V240001").findViewById(R.id.llDownloadReport).performClick();
        Intent report = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        // The link is passed as the assertion message, so a wrong path shows the full link when
        // the test fails.
        assertTrue(report.getDataString(), report.getDataString().endsWith("/files/report/V240001.pdf"));
        assertPdf(report.getDataString());
        row(visits, R.id.tvVisitId, "V240001").findViewById(R.id.llDownloadInvoice).performClick();
        Intent invoice = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        assertTrue(invoice.getDataString(), invoice.getDataString().endsWith("/files/invoice/V240001.pdf"));
        assertPdf(invoice.getDataString());

        // Last 7 days: V240002, 40 days old, drops out.
        ((Spinner) page.findViewById(R.id.spinFilter)).setSelection(1);
        waitUntil(() -> visits.getAdapter().getItemCount() == 1);
        row(visits, R.id.tvVisitId, "V240001");
    }
}
