/*
 * Binds HealthRiskItem entries into recycled LayoutRiskBinding holders: a layout is inflated once
 * per holder, then every bind sets the name, loads the image with Picasso and installs a click
 * handler. The listener receives the tapped holder's current adapter position and resolves the
 * item itself.
 */
package com.evrevia.app.Ui.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.TestRiskListener;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.databinding.LayoutRiskBinding;

import java.util.ArrayList;

/**
 * Health-risk tiles (image and name) in a RecyclerView. A tap reports the position.
 */
public class TestRisksAdapter extends RecyclerView.Adapter<TestRisksAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HealthRiskItem> list;
    TestRiskListener listener;

    public TestRisksAdapter(Activity activity, Context context, ArrayList<HealthRiskItem> list, TestRiskListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context overrides the one given to the constructor, so image loads use the
        // view hierarchy's context.
        context = parent.getContext();
        LayoutRiskBinding binding = LayoutRiskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getImageName());
        // A reused holder gets a fresh request; Picasso drops the previous load aimed at the same
        // ImageView.
        PicassoTrustAll.getInstance(context).load(list.get(position).getImagePath()).into(holder.binding.ivImage);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it follows list moves; it is -1 if the
                // holder was already detached.
                listener.onTestRiskClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutRiskBinding binding;

        public ViewHolder(LayoutRiskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
