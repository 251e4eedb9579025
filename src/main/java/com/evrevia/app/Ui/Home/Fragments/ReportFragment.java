/*
 * Lists the user's lab visits grouped by patient, filters the chosen patient's visits by
 * registration date, and opens a report or invoice link for a visit. Two ApiRequest instances
 * exist: one is built with its own base URL for the patient list, and the other uses the default
 * base for report and invoice lookups. Both report back to handleResponse, which dispatches on the
 * apiName tag. The patient reply is grouped by pid into PatientItem rows for PatientAdapter.
 * Tapping a patient sends its visits through setReport's spinner filter into ReportAdapter, and
 * tapping a report or invoice fetches a link that setView opens.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import com.evrevia.app.databinding.FragmentReportBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportFragment extends Fragment implements IScreen, ReportListener {

    FragmentReportBinding binding;
    /**
     * apiRequest serves only "GetPatientListByMobile". apiRequest1 serves the report and invoice
     * calls, so the two kinds of request go to different base addresses.
     */
    ApiRequest apiRequest, apiRequest1;
    /**
     * Keyed by pid. Because it is a HashMap, patient rows come out in hash iteration order, not in
     * response order.
     */
    HashMap<String, ArrayList<PatientDataItem>> patientMap = new HashMap<>();
    ArrayList<PatientItem> patientItems = new ArrayList<>();
    /**
     * Holds the visits of the last tapped patient. It stays empty until onPatientClick, so any
     * filter chosen before then shows the empty image.
     */
    ArrayList<PatientDataItem> reportList = new ArrayList<>();
    /**
     * The index of each label is what setReport branches on, so reordering this array means
     * reordering those branches too.
     */
    String[] filters = {"All", "Last 7 days", "Last 1 Month", "Last 3 Months", "Last 6 Months", "Last 2 Years"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        apiRequest = new ApiRequest(getContext(), "https://utility.api.crm.example/api/v1/Lims/", this);
        apiRequest1 = new ApiRequest(getContext(), this);
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the analytics screen tag on every resume, not just on first creation.
        Utility.webEngageScreenTag(AppConstants.TAG_REPORT);
    }

    public void init() {
        binding.header.tvTitle.setText("Download Report");
        getPatients();
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).setHome();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.layout_spinner1, filters);
        binding.spinFilter.setAdapter(adapter);

        binding.spinFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any selection re-runs the filter over the current reportList.
                setReport();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the whole filter row opens the spinner's dropdown.
                binding.spinFilter.performClick();
            }
        });

        binding.cvBookTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).setBook("");
            }
        });
    }

    public void getPatients() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            // Goes through apiRequest, the instance with its own base URL. With no connection,
            // nothing is requested.
            apiRequest.patientReports("GetPatientListByMobile");
        }
    }

    public void downloadReport(String visitId) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            // The visit id selects the report. The apiName tag routes the reply to the
            // "User/GetReportByVisitId" branch.
            apiRequest1.downloadReport(visitId, "User/GetReportByVisitId");
        }
    }

    public void downloadInvoice(String visitId) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest1.downloadInvoice(visitId, "User/GetInvoiceByVisitId");
        }
    }

    @Override
    public void handleResponse(String responseString, String apiName) {
        // Dismissed first for every reply, whichever branch handles it.
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("GetPatientListByMobile")) {
            try {
                PatientResponse response = new Gson().fromJson(responseString, PatientResponse.class);
                // The success flag arrives as a string and is compared case-insensitively to
                // "true". Any other value goes to the error path, which shows the empty image.
                if (response.isIsSuccess().equalsIgnoreCase("true")) {
                    // Both collections are cleared so a repeated response rebuilds the rows rather
                    // than adding to them.
                    patientMap.clear();
                    patientItems.clear();
                    for (PatientDataItem item : response.getData()) {
                        // Groups visits by patient. For example, visits with pids A, B, A become
                        // A:[v1, v3] and B:[v2], giving two patient rows.
                        if (patientMap.containsKey(item.getPid())) {
                            ArrayList<PatientDataItem> temp = patientMap.get(item.getPid());
                            temp.add(item);
                            patientMap.put(item.getPid(), temp);
                        } else {
                            ArrayList<PatientDataItem> temp = new ArrayList<>();
                            temp.add(item);
                            patientMap.put(item.getPid(), temp);
                        }
                    }
                    for (Map.Entry<String, ArrayList<PatientDataItem>> entry : patientMap.entrySet()) {
                        String mobile = entry.getKey();
                        // Each group list starts with one element, so items.get(0) always exists.
                        // That first visit supplies the row's name and contact number.
                        ArrayList<PatientDataItem> items = entry.getValue();
                        // patientItems is cleared above, so another patient-list response replaces
                        // the rows.
                        patientItems.add(new PatientItem(items.get(0).getPatientname(), items.get(0).getContactno(), items));
                    }
                    setPatientList();
                } else {
                    handleErrorMessage(responseString, apiName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures take the same path as a false success flag, so the empty image
                // replaces the list.
                handleErrorMessage(responseString, apiName);
            }
        } else if (apiName.equalsIgnoreCase("User/GetReportByVisitId")) {
            try {
                JSONObject response = new JSONObject(responseString);
                // On success, the report link is read from data.withheaderfinalrptfile. On
                // failure, the server's status_message is shown as a toast.
                if (response.optString("is_success").equalsIgnoreCase("true")) {
                    JSONObject dataObject = response.optJSONObject("data");
                    // If data is missing, the resulting exception is caught below and nothing
                    // opens.
                    setView(dataObject.optString("withheaderfinalrptfile"));
                } else {
                    ToastUtil.showToastLong(getContext(), response.optString("status_message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase("User/GetInvoiceByVisitId")) {
            try {
                JSONObject response = new JSONObject(responseString);
                if (response.optString("is_success").equalsIgnoreCase("true")) {
                    JSONObject dataObject = response.optJSONObject("data");
                    // The invoice link is read from data.receiptURL and opened the same way as the
                    // report link.
                    setView(dataObject.optString("receiptURL"));
                } else {
                    ToastUtil.showToastLong(getContext(), response.optString("status_message"));
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorString, String apiName) {
        ProgressHUD.dismissDialog();
        // Only a patient-list failure changes the views. Report and invoice failures just close
        // the dialog.
        if (apiName.equalsIgnoreCase("GetPatientListByMobile")) {
            try {
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setList() {
        if (patientItems.size() > 0) {
            PatientListAdapter adapter = new PatientListAdapter(getContext(), patientItems, this);
            binding.rvList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    /**
     * The filter row is shown only when there are patient rows, so it hides along with an empty
     * patient list.
     */
    public void setPatientList() {
        if (patientItems.size() > 0) {
            PatientAdapter adapter = new PatientAdapter(getContext(), patientItems, this);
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
     * Puts the filtered visits into rvList. An empty result shows the empty image instead.
     */
    public void setReportList(ArrayList<PatientDataItem> reportList) {
        if (reportList.size() > 0) {
            ReportAdapter adapter = new ReportAdapter(getContext(), reportList, this);
            binding.rvList.setAdapter(adapter);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    public void setReport() {
        ArrayList<PatientDataItem> list = new ArrayList<>();
        // Position 0 copies every visit. Each later position keeps a visit when
        // DateTimeUtil.checkDate5 accepts the first ten characters of its registration date
        // against a cutoff built from a negative offset. For example, position 1 uses getDays(-7),
        // position 2 getMonths(-1), and position 5 getYear(-2).
        if (binding.spinFilter.getSelectedItemPosition() == 0) {
            for (PatientDataItem item : reportList) {
                list.add(item);
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 1) {
            for (PatientDataItem item : reportList) {
                if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0, 10), DateTimeUtil.getDays(-7))) {
                    list.add(item);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 2) {
            for (PatientDataItem item : reportList) {
                if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-1))) {
                    list.add(item);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 3) {
            for (PatientDataItem item : reportList) {
                if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-3))) {
                    list.add(item);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 4) {
            for (PatientDataItem item : reportList) {
                if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0, 10), DateTimeUtil.getMonths(-6))) {
                    list.add(item);
                }
            }
        } else if (binding.spinFilter.getSelectedItemPosition() == 5) {
            for (PatientDataItem item : reportList) {
                if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0, 10), DateTimeUtil.getYear(-2))) {
                    list.add(item);
                }
            }
        }

        // Always called, so a filter with no matches clears the visit list and shows the empty
        // image.
        setReportList(list);
    }

    @Override
    public void onReportClick(String visitId) {
        // The download request is sent first. The analytics block below is wrapped separately, so
        // an empty reportList, whose get(0) would throw, cannot block the download.
        downloadReport(visitId);

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("Patient Name", reportList.get(0).getPatientname());
            map.put("VID", visitId);
            Utility.webEngageEvent(AppConstants.EVENT_DOWNLOADREPORT, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInvoiceClick(String visitId) {
        downloadInvoice(visitId);

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("Patient Name", reportList.get(0).getPatientname());
            map.put("VID", visitId);
            // Same pattern as the report event: the patient name is taken from the first visit in
            // reportList.
            Utility.webEngageEvent(AppConstants.EVENT_DOWNLOADINVOICE, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPatientClick(ArrayList<PatientDataItem> list) {
        // Stores the tapped patient's list itself. setReport then applies the spinner's current
        // position, so switching patients keeps the chosen date range.
        reportList = list;
        setReport();

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("Patient Name", reportList.get(0).getPatientname());
            Utility.webEngageEvent(AppConstants.EVENT_PATIENTSELECT, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the link with ACTION_VIEW, leaving it to any app that handles the URI. Failures such
     * as no matching app are caught and printed, so a bad link does nothing visible.
     */
    public void setView(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
