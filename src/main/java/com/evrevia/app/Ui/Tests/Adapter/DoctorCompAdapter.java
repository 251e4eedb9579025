/*
 * Shows a list of DoctorCompModel entries as expandable rows, each with a title and a description
 * that a tap on the row header hides or shows again. onCreateViewHolder inflates the shared FAQ
 * row layout. onBindViewHolder fills each row from the list passed to the constructor and wires
 * the toggle. The adapter keeps that list by reference, so it reads whatever the caller's list
 * holds at bind time.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.DoctorCompModel;
import com.evrevia.app.databinding.LayoutFaqBinding;

import java.util.ArrayList;

public class DoctorCompAdapter extends RecyclerView.Adapter<DoctorCompAdapter.ViewHolder> {

    private ArrayList<DoctorCompModel> list;
    private Context context;

    public DoctorCompAdapter(Context context, ArrayList<DoctorCompModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DoctorCompAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutFaqBinding binding = LayoutFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new DoctorCompAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DoctorCompAdapter.ViewHolder holder, final int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        holder.binding.tvDescription.setText(list.get(position).getDescription());
        holder.binding.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state is kept only in the description's visibility, not in the
                // model. A collapsed row rotates the arrow to 90 degrees and an expanded one to
                // -90.
                if(holder.binding.tvDescription.getVisibility() == View.VISIBLE){
                    holder.binding.tvDescription.setVisibility(View.GONE);
                    holder.binding.ivDetails.setRotation(90);
                }else{
                    holder.binding.tvDescription.setVisibility(View.VISIBLE);
                    holder.binding.ivDetails.setRotation(-90);
                }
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

    /**
     * Each position is its own view type, so a holder is never rebound to a different position.
     * That keeps each row's expanded or collapsed state with its own item, at the cost of a new
     * holder per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutFaqBinding binding;
        public ViewHolder(LayoutFaqBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
