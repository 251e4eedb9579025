/*
 * Shows offer banners whose images Picasso fetches from each OfferItem's image path. It logs the
 * path and the outcome of the load. A banner tap is passed to the BannerListener as
 * onTopBannerClick with the row index.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Offers.OfferItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.databinding.LayoutOfferBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    private Context context;
    BannerListener listener;
    private ArrayList<OfferItem> list;

    public OfferAdapter(Context context, ArrayList<OfferItem> arrayList, BannerListener bannerListener) {
        this.context = context;
        this.list = arrayList;
        this.listener = bannerListener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public OfferAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new OfferAdapter.ViewHolder(LayoutOfferBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final OfferAdapter.ViewHolder viewHolder, final int i) {
        LogUtil.showErrorLog("imagepath", this.list.get(i).getImagePath());
        // Picasso loads asynchronously into ivBanner. The callback only logs success or failure
        // and changes no views.
        Picasso.with(this.context).load(this.list.get(i).getImagePath()).into(viewHolder.binding.ivBanner, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.showErrorLog("success", "success");
            }

            @Override
            public void onError() {
                LogUtil.showErrorLog("error", "error");
            }
        });
        viewHolder.binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses i as captured at bind time, not the holder's current adapter position. The
                // reported index is the one this row had when it was last bound.
                OfferAdapter.this.listener.onTopBannerClick(i);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutOfferBinding binding;

        public ViewHolder(LayoutOfferBinding layoutOfferBinding) {
            super(layoutOfferBinding.getRoot());
            this.binding = layoutOfferBinding;
        }
    }
}
