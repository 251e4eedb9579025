/*
 * Feeds a ViewPager with banner pages built from the LayoutBannernew layout, one per BannerItem,
 * with the image loaded by PicassoTrustAll from the banner path. Pages are inflated and attached
 * in instantiateItem and detached in destroyItem. The root view acts as the page key that
 * isViewFromObject compares by identity. A tap on the image reports its position to the
 * BannerListener.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Banners.BannerItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.databinding.LayoutBannernewBinding;

import java.util.ArrayList;

public class BannersAdapter extends PagerAdapter {
    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    private Context mContext;
    BannerListener listener;

    /**
     * The list is stored by reference, so changes the caller makes to it are what getCount and
     * instantiateItem see.
     */
    public BannersAdapter(Context mContext, ArrayList<BannerItem> list,BannerListener listener) {
        this.mContext = mContext;
        this.bannerList = list;
        this.listener=listener;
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
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutBannernewBinding layoutBannernewBinding = LayoutBannernewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        container.addView(layoutBannernewBinding.getRoot());
        PicassoTrustAll.getInstance(mContext).load(bannerList.get(position).getBannerPath()).into(layoutBannernewBinding.ivBanner);
        layoutBannernewBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    listener.onMiddleBannerClick(position);
            }
        });
        return layoutBannernewBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        float pagewidth = 1f;
        // Several banners make each page 0.9 of the pager width so the neighbour peeks in; one
        // banner takes the whole width.
        if (bannerList.size() > 1) {


            pagewidth = .90f;
        } else {

            pagewidth = 1f;
        }

        return pagewidth;
    }
}
