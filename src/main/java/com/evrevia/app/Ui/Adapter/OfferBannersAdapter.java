/*
 * Binds a RecyclerView of offer banners built from OfferItem entries, loading each item's image
 * path into the row's image with Picasso. Rows use the same banner layout binding as the
 * BannerItem offer list. A tap on an image passes its position to the listener's middle-banner
 * callback.
 */
package com.evrevia.app.Ui.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Offers.OfferItem;
import com.evrevia.app.databinding.LayoutBannernewBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferBannersAdapter extends RecyclerView.Adapter<OfferBannersAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor swaps this empty list for the caller's list by reference, so getItemCount
     * follows later changes the caller makes to that list.
     */
    public ArrayList<OfferItem> bannerList = new ArrayList<>();
    BannerListener listener;
    Activity activity;
    public OfferBannersAdapter(Activity activity,Context mContext, ArrayList<OfferItem> services, BannerListener listener) {
        this.mContext = mContext;
        this.bannerList = services;
        this.listener=listener;
        this.activity=activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picasso in onBindViewHolder uses this parent context, which replaces the one passed to
        // the constructor.
        mContext=parent.getContext();
        LayoutBannernewBinding contactListBinding = LayoutBannernewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ViewHolder(contactListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Picasso.with(mContext)
                .load(bannerList.get(position).getImagePath())
                .into(holder.binding.ivBanner);

        holder.binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one this row was bound with, so the listener receives the
                // index into bannerList as of that bind.
                listener.onMiddleBannerClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never recycles a holder across
        // positions. With ten offers, rows 0 to 9 each inflate their own holder.
        return position;
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutBannernewBinding binding;

        public ViewHolder(LayoutBannernewBinding binder) {
            super(binder.getRoot());
            binding = binder;
        }
    }
}
