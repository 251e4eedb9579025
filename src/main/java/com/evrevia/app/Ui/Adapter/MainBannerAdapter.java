/*
 * Supplies a ViewPager with one banner page per item, each a single image loaded from the item's
 * path with Picasso. Pages are inflated and attached in instantiateItem, matched by identity in
 * isViewFromObject and removed in destroyItem. A tap on a page's image passes its position to the
 * BannerListener.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Banners.BannerItem;
import com.evrevia.app.databinding.LayoutHomebannerBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainBannerAdapter extends PagerAdapter {
    private Context mContext;
    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    BannerListener listener;

    public MainBannerAdapter(Context mContext, ArrayList<BannerItem> list, BannerListener listener) {
        this.mContext = mContext;
        this.bannerList = list;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutHomebannerBinding binding = LayoutHomebannerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // The page must be added to the container here, because inflation passed false to avoid
        // attaching it twice.
        container.addView(binding.getRoot());
        Picasso.with(mContext)
                .load(bannerList.get(position).getBannerPath())
                .into(binding.ivBanner);
        // The position is captured when the page is built, so the index given to the listener
        // matches bannerList only while that list keeps its order.
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopBannerClick(position);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


}
