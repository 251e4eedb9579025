/*
 * Shows each CityItem name as a row and reports taps to a CityListener by adapter position. The
 * listener must therefore index the same list this adapter was given. View types and item ids both
 * equal the row position.
 */
package com.evrevia.app.Ui.City;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.City.Listener.CityListener;
import com.evrevia.app.Ui.Models.Cities.CityItem;
import com.evrevia.app.databinding.LayoutCityRowBinding;

import java.util.ArrayList;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CityItem> list;
    CityListener listener;

    public CityAdapter(Context ctx, ArrayList<CityItem> itemlist, CityListener lst) {
        context = ctx;
        list = itemlist;
        listener = lst;
    }

    //Create new views (invoked by the layout manager)
    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        context = parent.getContext();
        LayoutCityRowBinding binding = LayoutCityRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.tvCity.setText(list.get(position).getName());
        holder.binding.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, giving the row's current position
                // rather than the one it was bound with.
                listener.onCityClick(holder.getAdapterPosition());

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
        // Returning the position gives every row its own view type, so a holder is never reused
        // for a different index.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutCityRowBinding binding;

        public ViewHolder(LayoutCityRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
