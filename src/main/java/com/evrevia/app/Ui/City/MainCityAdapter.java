/*
 * Shows a list of main cities as rows, each with an image loaded through PicassoTrustAll and the
 * city name. A tap on a row is passed to the CityListener given to the constructor, through
 * onMainCityClick only. The adapter keeps the caller's list reference, so the list's current
 * contents decide the row count and what is bound.
 */
package com.evrevia.app.Ui.City;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.City.Listener.CityListener;
import com.evrevia.app.Ui.Models.MainCities.Cities.MainCityItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.databinding.LayoutMaincityBinding;

import java.util.ArrayList;

/**
 * Each row is one LayoutMaincityBinding, held by the ViewHolder so binds can reach the views
 * without lookups.
 */
public class MainCityAdapter extends RecyclerView.Adapter<MainCityAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MainCityItem> list;

    CityListener listener;

    public MainCityAdapter(Context context, ArrayList<MainCityItem> list,CityListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own, so the Picasso loads in
        // onBindViewHolder use the parent's context.
        context = parent.getContext();
        LayoutMaincityBinding itemBinding = LayoutMaincityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MainCityAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final MainCityAdapter.ViewHolder holder, final int position) {
        PicassoTrustAll.getInstance(context).load(list.get(position).getImagepath()).into(holder.binding.ivCity);
        holder.binding.tvCity.setText(list.get(position).getName());

        holder.binding.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than using the bound position, so the
                // listener gets the row's current index; this is RecyclerView.NO_POSITION (-1) if
                // the holder has already left the adapter.
                listener.onMainCityClick(holder.getAdapterPosition());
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
        // Each position is its own view type, so a holder created for one position is only rebound
        // to that same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutMaincityBinding binding;

        public ViewHolder(LayoutMaincityBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
