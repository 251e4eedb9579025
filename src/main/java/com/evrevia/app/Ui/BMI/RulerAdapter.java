/*
 * Binds a list of integers to ruler ticks in a horizontal RecyclerView. Multiples of 5 from 0 to
 * 300 get a long tick and a label, and other values in that range get a short unlabeled tick.
 * Values outside that range draw nothing, so they pad the ends of the ruler.
 */
package com.evrevia.app.Ui.BMI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.databinding.LayoutHeightBinding;

import java.util.ArrayList;

public class RulerAdapter extends RecyclerView.Adapter<RulerAdapter.ViewHolder> {

    private ArrayList<Integer> list;
    private Context context;
    RulerListener listener;

    public RulerAdapter(Context context, ArrayList<Integer> list, RulerListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RulerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutHeightBinding binding = LayoutHeightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RulerAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RulerAdapter.ViewHolder holder, final int position) {
        holder.binding.tvValue.setText(""+String.valueOf(list.get(position)));
        // No branch hides the other tick view. This relies on getItemViewType giving every
        // position its own type, so a holder is only ever rebound to the same position.
        if (list.get(position)>=0 && list.get(position)<=300){
            if (list.get(position) % 5 == 0) {
                holder.binding.viewLarge.setVisibility(View.VISIBLE);
                holder.binding.tvValue.setVisibility(View.VISIBLE);
            } else {
                holder.binding.viewSmall.setVisibility(View.VISIBLE);
                holder.binding. tvValue.setVisibility(View.GONE);
            }
        }else {
            holder.binding. tvValue.setVisibility(View.INVISIBLE);
            holder.binding. viewLarge.setVisibility(View.INVISIBLE);
            holder.binding.viewSmall.setVisibility(View.INVISIBLE);
        }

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
        // A unique type for each position stops holders being recycled across positions, which
        // keeps one value's tick visibility from leaking into another.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutHeightBinding binding;
        public ViewHolder(LayoutHeightBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }

}
