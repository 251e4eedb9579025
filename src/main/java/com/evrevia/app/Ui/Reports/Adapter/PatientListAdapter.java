/*
 * Lists patients by name and mobile number, each row holding a nested list of that patient's
 * visits shown by PatientReportAdapter. Tapping tvViewReports swaps that link for the llReports
 * panel. The same ReportListener is passed down, so report and invoice taps in nested rows reach
 * it.
 */
package com.evrevia.app.Ui.Reports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Report.PatientItem;
import com.evrevia.app.Ui.Reports.Listener.ReportListener;
import com.evrevia.app.databinding.LayoutPatientBinding;

import java.util.ArrayList;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PatientItem> list;
    ReportListener listener;
    public PatientListAdapter(Context context, ArrayList<PatientItem> list,ReportListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();

        LayoutPatientBinding layoutPatientBinding = LayoutPatientBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(layoutPatientBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

         holder.binding.tvMobileNo.setText(list.get(position).getMobileno());
         holder.binding.tvTitle.setText(list.get(position).getName());

        holder.binding.tvViewReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing in this adapter reverses this swap, so once a row is expanded its link
                // stays gone.
                holder.binding.tvViewReports.setVisibility(View.GONE);
                holder.binding.llReports.setVisibility(View.VISIBLE);

            }
        });

        // A fresh nested adapter is built on every bind from this row's visit list. context here
        // is the parent's, set in onCreateViewHolder.
        PatientReportAdapter adapter = new PatientReportAdapter(context,list.get(position).getData(),listener);
        holder.binding.rvList.setAdapter(adapter);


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
        // One view type per position, so a holder and its expanded state are reused only at the
        // same row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPatientBinding binding;

        public ViewHolder(LayoutPatientBinding slog) {
            super(slog.getRoot());
            binding = slog;

        }
    }

}
