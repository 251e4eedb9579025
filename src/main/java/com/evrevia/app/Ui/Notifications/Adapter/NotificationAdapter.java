/*
 * Shows notification items in a RecyclerView with one inflated LayoutNotificationBinding row per
 * item, filled with the date, title and description. Row taps go to the NotificationListener as
 * the row's current adapter position. The constructor keeps the list it is given as the data
 * source rather than a copy, so the row count and the bound values come from whatever that list
 * holds when RecyclerView asks.
 */
package com.evrevia.app.Ui.Notifications.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Notification.NotificationItem;
import com.evrevia.app.Ui.Notifications.Listener.NotificationListener;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.databinding.LayoutNotificationBinding;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NotificationItem> list=new ArrayList<>();
    NotificationListener listener;

    public NotificationAdapter(Context context, ArrayList<NotificationItem> list, NotificationListener listener) {
        this.context=context;
        this.list=list;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        LayoutNotificationBinding binding=LayoutNotificationBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The first 19 characters hold the yyyy-MM-ddTHH:mm:ss part of the stamp. Replacing the T
        // with a space makes the text match the input pattern given to DateTimeUtil.convertDate,
        // which rewrites it as dd-MM-yyyy HH:mm:ss.
        String date=list.get(position).getAddedDate().substring(0,19).replace("T"," ");
        holder.binding.tvDate.setText(DateTimeUtil.convertDate(date,"yyyy-MM-dd HH:mm:ss","dd-MM-yyyy HH:mm:ss"));
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvDescription.setText(list.get(position).getDescription());
        // The bottom row gets no separator view beneath it.
        if (position==list.size()-1){
            holder.binding.view.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than when the row is bound, so
                // it matches the adapter's rows at click time.
                listener.onNotifClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutNotificationBinding binding;
        public ViewHolder(LayoutNotificationBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
