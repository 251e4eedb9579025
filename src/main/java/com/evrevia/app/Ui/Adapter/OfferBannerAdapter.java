/*
 * Binds a RecyclerView of offer banners, loading one image per BannerItem from its banner path
 * with Picasso. Holders are created from the banner layout and filled in onBindViewHolder. A tap
 * on an image sends its position to the listener's middle-banner callback.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Banners.BannerItem;
import com.evrevia.app.databinding.LayoutBannernewBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferBannerAdapter extends RecyclerView.Adapter<OfferBannerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor swaps this empty list for the caller's list by reference, so getItemCount
     * reflects later changes the caller makes to that list.
     */
    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    BannerListener listener;

    public OfferBannerAdapter(Context mContext, ArrayList<BannerItem> services, BannerListener listener) {
        this.mContext = mContext;
        this.bannerList = services;
        this.listener=listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor, and onBindViewHolder
        // uses it for Picasso, so binding relies on a holder having been created first.
        mContext=parent.getContext();
        LayoutBannernewBinding contactListBinding = LayoutBannernewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ViewHolder(contactListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Picasso.with(mContext)
                .load(bannerList.get(position).getBannerPath())
                .into(holder.binding.ivBanner);

        holder.binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Returning the position as the view type makes every row its own type. A holder is then
        // only reused for the same position, and each row inflates its own layout.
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
