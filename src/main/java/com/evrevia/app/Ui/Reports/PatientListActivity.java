/*
 * Lists a user's patients with their lab reports and opens a chosen report or invoice. onCreate
 * builds two ApiRequests with this activity as IScreen: one with its own base URL fetches the
 * patient list, the other fetches report and invoice links for a visit. handleResponse groups the
 * returned records by patient id into PatientItems for the patient list; a patient click stores
 * that patient's records in reportList, and setReport filters them by the spinner's period before
 * showing them. Download replies carry a file link that setView hands to another app through a
 * view intent, and each request's progress dialog is dismissed by both callbacks.
 */
package com.evrevia.app.Ui.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.Report.PatientDataItem;
import com.evrevia.app.Ui.Models.Report.PatientItem;
import com.evrevia.app.Ui.Models.Report.PatientResponse;
import com.evrevia.app.Ui.Reports.Adapter.PatientAdapter;
import com.evrevia.app.Ui.Reports.Adapter.PatientListAdapter;
import com.evrevia.app.Ui.Reports.Adapter.ReportAdapter;
import com.evrevia.app.Ui.Reports.Listener.ReportListener;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityPatientListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PatientListActivity extends AppCompatActivity implements IScreen, ReportListener {
    ActivityPatientListBinding binding;
    ApiRequest apiRequest;
    /**
     * Built with ApiRequest's default base and used for the visit-level report and invoice calls.
     */
    ApiRequest apiRequest1;
    /**
     * Maps patient id to that patient's records; filled in handleResponse and then turned into
     * patientItems.
     */
    HashMap<String, ArrayList<PatientDataItem>> patientMap = new HashMap<>();
    ArrayList<PatientItem> patientItems = new ArrayList<>();
    /**
     * Unfiltered records of the patient last clicked; setReport reads it without changing it, and
     * it stays empty until a patient is clicked, so any filter shows the empty state before then.
     */
    ArrayList<PatientDataItem> reportList = new ArrayList<>();
    /**
     * Order matters: setReport maps spinner positions 0 to 5 to these labels in this order, so a
     * new label needs a matching branch there.
     */
    String[] filters = {"All", "Last 7 days", "Last 1 Month", "Last 3 Months", "Last 6 Months", "Last 2 Years"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PatientListActivity.this, R.layout.activity_patient_list);
        // Records a screen tag through Utility using the report constant.
        Utility.webEngageScreenTag(AppConstants.TAG_REPORT);
        // This request object points at a separate base URL and serves only the patient-list call.
        apiRequest = new ApiRequest(this, "https://utility.api.lab-service.example/api/v1/Lims/", PatientListActivity.this);
        apiRequest1 = new ApiRequest(this, PatientListActivity.this);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText("Download Report");
        // Starts the patient-list request; its reply arrives in handleResponse tagged
        // GetPatientListByMobile.
        getPatients();
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(PatientListActivity.this, R.layout.layout_spinner1, filters);
        binding.spinFilter.setAdapter(adapter);
        binding.spinFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any change of period re-filters the current reportList and replaces the adapter
                // of rvList.
                setReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets a tap anywhere on the filter row open the spinner's dropdown, not only a
                // tap on the spinner itself.
                binding.spinFilter.performClick();
            }
        });
        binding.cvBookTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the static HomeActivity.gototest flag before finishing; the flag is left
                // for other code to read.
                HomeActivity.gototest = true;
                finish();
            }
        });
    }

    public void getPatients() {
        // When offline no request is sent and no dialog opens, so the screen keeps its initial
        // views.
        if (NetworkUtil.checkInternetConnection(PatientListActivity.this)) {
            ProgressHUD.showDialog(PatientListActivity.this, "", false);
            apiRequest.patientReports("GetPatientListByMobile");
        }
    }

    /**
     * Asks for one visit's report; the reply, tagged User/GetReportByVisitId, ends in setView
     * opening its file link, and offline calls do nothing.
     */
    public void downloadReport(String visitId) {
        if (NetworkUtil.checkInternetConnection(PatientListActivity.this)) {
            ProgressHUD.showDialog(PatientListActivity.this, "", false);
            apiRequest1.downloadReport(visitId, "User/GetReportByVisitId");
        }
    }

    /**
     * Same flow as downloadReport but for the visit's invoice, whose link is read from receiptURL.
     */
    public void downloadInvoice(String visitId) {
        if (NetworkUtil.checkInternetConnection(PatientListActivity.this)) {
            ProgressHUD.showDialog(PatientListActivity.this, "", false);
            apiRequest1.downloadInvoice(visitId, "User/GetInvoiceByVisitId");
        }
    }

    @Override
    public void handleResponse(String response, String msg) {
        // Dismissed before any branch runs, so every reply closes the dialog, including replies
        // that fail to parse.
        ProgressHUD.dismissDialog();
        // msg is the tag passed to ApiRequest, so each branch below matches exactly one kind of
        // request.
        if (msg.equalsIgnoreCase("GetPatientListByMobile")) {
            try {
                PatientResponse patientResponse = new Gson().fromJson(response, PatientResponse.class);
                // isIsSuccess returns text compared case-insensitively with true; any other value
                // leaves the screen unchanged, and an empty body makes Gson return null, whose
                // exception is caught below.
                if (patientResponse.isIsSuccess().equalsIgnoreCase("true")) {
                    // Group the reports by patient id
                    for (PatientDataItem patientDataItem : patientResponse.getData()) {
                        // For records with pids A, B, A the map ends as A -> [first, third] and B
                        // -> [second], keeping response order within each list.
                        if (patientMap.containsKey(patientDataItem.getPid())) {
                            ArrayList<PatientDataItem> reportList = patientMap.get(patientDataItem.getPid());
                            reportList.add(patientDataItem);
                            patientMap.put(patientDataItem.getPid(), reportList);
                        } else {
                            ArrayList<PatientDataItem> reportList = new ArrayList<>();
                            reportList.add(patientDataItem);
                            patientMap.put(patientDataItem.getPid(), reportList);
                        }
                    }
                    // HashMap iteration order is unspecified, so patients may appear in any order;
                    // name and contact come from each list's first record, which exists because
                    // every list is created holding one element.
                    for (Map.Entry<String, ArrayList<PatientDataItem>> entry : patientMap.entrySet()) {
                        String key = entry.getKey();
                        ArrayList<PatientDataItem> list = entry.getValue();
                        patientItems.add(new PatientItem(list.get(0).getPatientname(), list.get(0).getContactno(), list));
                    }
                    setPatientList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.equalsIgnoreCase("User/GetReportByVisitId")) {
            try {
                JSONObject mainObj = new JSONObject(response);
                if (mainObj.optString("is_success").equalsIgnoreCase("true")) {
                    // data.withheaderfinalrptfile holds the report link; if data is absent
                    // optJSONObject returns null, the resulting exception lands in the catch and
                    // nothing opens.
                    String reportFile = mainObj.optJSONObject("data").optString("withheaderfinalrptfile");
                    setView(reportFile);
                } else {
                    // When is_success is not true, the server's status_message is shown as a long
                    // toast.
                    ToastUtil.showToastLong(PatientListActivity.this, mainObj.optString("status_message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.equalsIgnoreCase("User/GetInvoiceByVisitId")) {
            try {
                JSONObject mainObj = new JSONObject(response);
                if (mainObj.optString("is_success").equalsIgnoreCase("true")) {
                    // The invoice reply keeps its link under data.receiptURL instead of the report
                    // field.
                    String reportFile = mainObj.optJSONObject("data").optString("receiptURL");
                    setView(reportFile);
                } else {
                    ToastUtil.showToastLong(PatientListActivity.this, mainObj.optString("status_message"));
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void handleErrorMessage(String message, String apiName) {
        ProgressHUD.dismissDialog();
        // Only a failed patient-list call changes the views, showing the empty image; failed
        // downloads just close the dialog.
        if (apiName.equalsIgnoreCase("GetPatientListByMobile")) {
            try {
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows all patients in rvList through PatientListAdapter, or the empty image when there are
     * none.
     */
    public void setList() {
        if (patientItems.size() > 0) {
            PatientListAdapter adapter = new PatientListAdapter(PatientListActivity.this, patientItems, PatientListActivity.this);
            binding.rvList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    /**
     * Puts patients into rvPatientList; the filter row is visible only when at least one patient
     * exists.
     */
    public void setPatientList() {
        if (patientItems.size() > 0) {
            PatientAdapter adapter = new PatientAdapter(PatientListActivity.this, patientItems, PatientListActivity.this);
            binding.rvPatientList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.VISIBLE);
            binding.rvPatientList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.llFilter.setVisibility(View.GONE);
            binding.rvPatientList.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces rvList's adapter with a new ReportAdapter over the given list, or shows the empty
     * image when the list is empty.
     */
    public void setReportList(ArrayList<PatientDataItem> list) {
        if (list.size() > 0) {
            ReportAdapter adapter = new ReportAdapter(PatientListActivity.this, list, PatientListActivity.this);
            binding.rvList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    // Filters the selected patient's reports by the period chosen in the spinner
    public void setReport() {
        // Built fresh on each call so reportList stays intact across filter changes.
        ArrayList<PatientDataItem> list = new ArrayList<>();
        try {
        if (binding.spinFilter.getSelectedItemPosition() == 0) {
            for (PatientDataItem patientDataItem : reportList) {
                list.add(patientDataItem);
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 1) {
            for (PatientDataItem patientDataItem : reportList) {
                // The first ten characters of the registration date are passed to
                // DateTimeUtil.checkDate5 with the cutoff from getDays(-7), and the record is kept
                // when checkDate5 returns true.
                if (DateTimeUtil.checkDate5(patientDataItem.getPatientregdate().substring(0, 10), DateTimeUtil.getDays(-7))) {
                    list.add(patientDataItem);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 2) {
            for (PatientDataItem patientDataItem : reportList) {
                // Positions 2 to 5 differ only in the cutoff: getMonths(-1), getMonths(-3),
                // getMonths(-6) and getYear(-2).
                if (DateTimeUtil.checkDate5(patientDataItem.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-1))) {
                    list.add(patientDataItem);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 3) {
            for (PatientDataItem patientDataItem : reportList) {
                if (DateTimeUtil.checkDate5(patientDataItem.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-3))) {
                    list.add(patientDataItem);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 4) {
            for (PatientDataItem patientDataItem : reportList) {
                if (DateTimeUtil.checkDate5(patientDataItem.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-6))) {
                    list.add(patientDataItem);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 5) {
            for (PatientDataItem patientDataItem : reportList) {
                if (DateTimeUtil.checkDate5(patientDataItem.getPatientregdate().substring(0, 10), DateTimeUtil.getYear(-2))) {
                    list.add(patientDataItem);
                }
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
            // A registration date that is null or shorter than ten characters throws in the loop;
            // the partly built list is cleared so the empty state shows instead of a half-filtered
            // list.
            list.clear();
        }
        setReportList(list);
    }

    @Override
    public void onReportClick(String visitId) {
        downloadReport(visitId);
    }

    @Override
    public void onInvoiceClick(String visitId) {
        downloadInvoice(visitId);
    }

    @Override
    public void onPatientClick(ArrayList<PatientDataItem> reportList) {
        // Keeps the clicked patient's records and applies the period already selected, so
        // switching patients keeps the current filter.
        this.reportList = reportList;
        setReport();
    }

    public void setView(String reportFile) {
        try {
            // Hands the link to whatever app handles it; with no such app startActivity throws
            // ActivityNotFoundException, which is caught and printed, and nothing opens.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(reportFile));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
