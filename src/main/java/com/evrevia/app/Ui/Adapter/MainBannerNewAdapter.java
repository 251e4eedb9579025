/*
 * Fills a ViewPager with banner pages where the first page is a fixed view and the rest are images
 * from the banner list. Position 0 only reveals llView and loads nothing, so the first list item
 * is never displayed. Positions from 1 up load their banner path with Picasso and report taps to
 * the BannerListener. Pages are attached in instantiateItem and removed by identity in
 * destroyItem.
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
import com.evrevia.app.databinding.LayoutHomebannernewBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainBannerNewAdapter extends PagerAdapter {
    private Context mContext;
    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    BannerListener listener;

    public MainBannerNewAdapter(Context mContext, ArrayList<BannerItem> list, BannerListener listener) {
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
        LayoutHomebannernewBinding binding = LayoutHomebannernewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        container.addView(binding.getRoot());
        // getCount still equals the list size. With three items the pager shows the fixed page
        // plus the images of items 1 and 2, and an empty list gives no pages at all, not even the
        // fixed one.
        if(position==0){
            binding.llView.setVisibility(View.VISIBLE);
        }else{
            Picasso.with(mContext)
                    .load(bannerList.get(position).getBannerPath())
                    .into(binding.ivBanner);
            binding.ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTopBannerClick(position);
                }
            });
            binding.ivBanner.setVisibility(View.VISIBLE);

        }


        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


}
