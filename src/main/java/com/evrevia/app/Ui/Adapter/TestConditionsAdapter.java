/*
 * Binds HealthConditionsItem entries into recycled LayoutConditionBinding holders:
 * onCreateViewHolder inflates the layout once per holder, and onBindViewHolder fills the name,
 * starts the image load and sets the tap handler each time a holder is reused. Taps pass the
 * holder's current adapter position to the listener, which owns the list lookup.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.databinding.LayoutConditionBinding;

import java.util.ArrayList;

/**
 * Health-condition tiles (image and name) in a RecyclerView. A tap reports the position.
 */
public class TestConditionsAdapter extends RecyclerView.Adapter<TestConditionsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HealthConditionsItem> list;
    TestConditionListener listener;

    public TestConditionsAdapter(Context context, ArrayList<HealthConditionsItem> list, TestConditionListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's, so image loads use the context of the
        // view hierarchy.
        context = parent.getContext();
        LayoutConditionBinding binding = LayoutConditionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getImageName());
        // Each bind starts a new Picasso request into the same ImageView; Picasso cancels the
        // earlier request for that target, so a reused holder does not show a stale image.
        PicassoTrustAll.getInstance(context).load(list.get(position).getImagePath()).into(holder.binding.ivImage);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at tap time rather than the bound one, so
                // it follows moves; it is -1 (NO_POSITION) if the holder was removed before the
                // tap.
                listener.onTestConditionClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the views without looking them up again.
         */
        LayoutConditionBinding binding;

        public ViewHolder(LayoutConditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
