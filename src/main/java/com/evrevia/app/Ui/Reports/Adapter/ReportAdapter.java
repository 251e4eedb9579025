/*
 * Lists a patient's visits with lab name, visit id and registration date, split into a
 * day-and-month line and a year line. The report and invoice rows send the visit id to the
 * ReportListener. It does the same job as PatientReportAdapter, with a different layout and the
 * added date fields.
 */
package com.evrevia.app.Ui.Reports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Report.PatientDataItem;
import com.evrevia.app.Ui.Reports.Listener.ReportListener;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.databinding.LayoutPatientreportBinding;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PatientDataItem> list;
    ReportListener listener;
    public ReportAdapter(Context context, ArrayList<PatientDataItem> list,ReportListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();

        LayoutPatientreportBinding layoutPatientreportBinding = LayoutPatientreportBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(layoutPatientreportBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.binding.tvLabName.setText(list.get(position).getLabname());
        holder.binding.tvVisitId.setText(list.get(position).getVisitid());

        // Takes the first ten characters of patientregdate, expected as dd/MM/yyyy, and formats
        // them as dd MMM, a day plus a short month name. A null date or one shorter than ten
        // characters throws here. The exception is printed and tvDate keeps its previous text.
        try {
            holder.binding.tvDate.setText(DateTimeUtil.convertDate(list.get(position).getPatientregdate().substring(0,10),"dd/MM/yyyy","dd MMM"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try, so a failed year conversion doesn't block the day line and the reverse.
        // The same ten characters are reformatted as yyyy.
        try {
            holder.binding.tvYear.setText(DateTimeUtil.convertDate(list.get(position).getPatientregdate().substring(0,10),"dd/MM/yyyy","yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole llDownloadReport row is tappable, unlike the single text link in
        // PatientReportAdapter.
        holder.binding.llDownloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReportClick(list.get(position).getVisitid());
            }
        });

        holder.binding.llDownloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInvoiceClick(list.get(position).getVisitid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the position captured by both click handlers
        // always matches its row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPatientreportBinding binding;

        public ViewHolder(LayoutPatientreportBinding slog) {
            super(slog.getRoot());
            binding = slog;

        }
    }


}
