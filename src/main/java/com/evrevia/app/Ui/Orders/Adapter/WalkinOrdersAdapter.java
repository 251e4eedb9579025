/*
 * Lists walk-in visits, held as PatientDataItem, in the order row layout, showing the visit id,
 * registration date and patient name. The reorder, status and track-status views are hidden. Only
 * the details link is active, and it reports the tapped position to the OrdersListener's walk-in
 * callback.
 */
package com.evrevia.app.Ui.Orders.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Report.PatientDataItem;
import com.evrevia.app.Ui.Orders.Listener.OrdersListener;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.databinding.LayoutOrderBinding;

import java.util.ArrayList;

public class WalkinOrdersAdapter extends RecyclerView.Adapter<WalkinOrdersAdapter.ViewHolder> {
    private ArrayList<PatientDataItem> list;
    private Context context;
    OrdersListener listener;

    public WalkinOrdersAdapter(Context applicationContext, ArrayList<PatientDataItem> orderList, OrdersListener listener) {
        this.context = applicationContext;
        this.list = orderList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutOrderBinding binding = LayoutOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.binding.tvOrderId.setText("Visit Id " + list.get(position).getVisitid());
        // These three views are hidden on every bind, because walk-in rows have no reorder, status
        // or tracking.
        holder.binding.tvReorder.setVisibility(View.GONE);
        holder.binding.tvStatus.setVisibility(View.GONE);
        holder.binding.tvTrackStatus.setVisibility(View.GONE);
        try {
            // Walk-in registration dates are parsed as dd/MM/yyyy, unlike the MM/dd/yyyy used for
            // orders. A substring or parse failure is printed, and tvDate is not set for this
            // bind.
            holder.binding.tvDate.setText("Registered on " + DateTimeUtil.convertDate(list.get(position).getPatientregdate().substring(0, 10), "dd/MM/yyyy", "dd MMM yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The patient name goes in the slot that the order adapters use for counts.
        holder.binding.tvParams.setText(list.get(position).getPatientname());
        holder.binding.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the callback gets the row's current index.
                listener.onWalkinOrderClick(holder.getAdapterPosition());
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
        // One view type per position, so a holder is reused only for the same row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutOrderBinding binding;

        public ViewHolder(LayoutOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
