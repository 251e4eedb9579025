/*
 * Receives adapter taps: a visit id for report or invoice downloads, or a selected patient's
 * visits.
 */
package com.evrevia.app.Ui.Reports.Listener;

import com.evrevia.app.Ui.Models.Report.PatientDataItem;

import java.util.ArrayList;

public interface ReportListener {
    public void onReportClick( String visitid);
    public void onInvoiceClick( String visitid);
    public void onPatientClick( ArrayList<PatientDataItem> patientdetail);

}
