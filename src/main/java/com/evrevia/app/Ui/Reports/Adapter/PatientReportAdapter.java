/*
 * Lists one patient's visits, showing lab name and visit id, inside a PatientListAdapter row. Each
 * row has two links that pass its visit id to the ReportListener: the report link calls
 * onReportClick and the invoice link calls onInvoiceClick.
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
import com.evrevia.app.databinding.LayoutVisitBinding;

import java.util.ArrayList;

public class PatientReportAdapter extends RecyclerView.Adapter<PatientReportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PatientDataItem> list;
    ReportListener listener;

    public PatientReportAdapter(Context context, ArrayList<PatientDataItem> list, ReportListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();

        LayoutVisitBinding layoutVisitBinding = LayoutVisitBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(layoutVisitBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvLabName.setText(list.get(position).getLabname());
        holder.binding.tvVisitId.setText(list.get(position).getVisitid());

        // The handler reads the position captured at bind time. That stays correct because
        // getItemViewType gives each position its own type, so this holder is never rebound to
        // another row.
        holder.binding.tvDownloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReportClick(list.get(position).getVisitid());
            }
        });

        holder.binding.tvDownloadInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same visit id as the report link; only the callback differs.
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
        // Per-position view types stop holders from moving between rows, at the cost of any view
        // reuse across positions.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutVisitBinding binding;

        public ViewHolder(LayoutVisitBinding slog) {
            super(slog.getRoot());
            binding = slog;

        }
    }

}
