/*
 * Lists place suggestion strings in a RecyclerView. Each row shows the text before the first comma
 * as its title and the whole string beneath it. Tapping a row hands the full string to a
 * PlaceListener, and the last row hides its divider view.
 */
package com.evrevia.app.Ui.Address.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Address.Listener.PlaceListener;
import com.evrevia.app.databinding.LayoutPlaceRowBinding;

import java.util.ArrayList;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> list;
    PlaceListener listener;


    public PlaceAdapter(Context context, ArrayList<String> list, PlaceListener listener) {
        this.context = context;
        this.list = list;
        this.listener=listener;
    }

    @Override
    public PlaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        LayoutPlaceRowBinding binding = LayoutPlaceRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaceAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Splitting on commas makes "Alpha, Beta" show the title "Alpha", while a string with no
        // comma is used whole as the title.
        String[] separated = list.get(position).split(",");

        holder.binding.tvAddressTitle.setText(separated[0]);
        holder.binding.tvAddress.setText(list.get(position));

        holder.binding.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the list with the position captured at bind time, which the
                // SuppressLint on the parameter permits.
                listener.onPlaceClick(list.get(position));
            }
        });
        // Only the last row hides its divider, so the list ends without a trailing separator.
        if(position==list.size()-1)
        {
            holder.binding.view.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder bound at one position is not rebound at
        // another.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPlaceRowBinding binding;

        public ViewHolder(LayoutPlaceRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;


        }
    }

}
