/*
 * Builds the pages of a ViewPager banner carousel from a list of banner items. For each item it
 * chooses between a static image loaded with Picasso and an animated GIF loaded with Glide into a
 * second image view. The pager asks getCount for the page total and calls instantiateItem to
 * inflate, attach and fill a page. It later hands that same view back to destroyItem for removal.
 * Each page reports taps on either image view to the shared BannerListener, passing the page's
 * position.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Banners.BannerItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.databinding.LayoutHomebanernewBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainBanerNewAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so getCount
     * follows whatever that list holds.
     */
    public ArrayList<BannerItem> bannerList = new ArrayList<>();
    BannerListener listener;

    public MainBanerNewAdapter(Context mContext, ArrayList<BannerItem> list, BannerListener listener) {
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
        // The key returned by instantiateItem is the page's root view itself, so an identity
        // comparison is enough to match a view to its page.
        return view == object;
    }


    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutHomebanernewBinding binding = LayoutHomebanernewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // PagerAdapter expects instantiateItem to add the page to the container itself, and the
        // inflate call above passes false so the view is not attached twice.
        container.addView(binding.getRoot());

        // Any exception in the loading block, such as a null banner type, is printed and
        // swallowed. The page is then returned with no image load started, but its click handlers
        // are still set below.
        try {
            // The type match ignores case, so "IMAGE" and "Image" both take this branch. A type
            // that is neither image nor gif starts no load at all.
            if(bannerList.get(position).getBanner_type().equalsIgnoreCase("image")) {
                binding.progress.setVisibility(View.VISIBLE);
                Picasso.with(mContext)
                        .load(bannerList.get(position).getBannerPath())
                        .into(binding.ivBanner, new Callback() {
                            // The Picasso view is made visible and the GIF view hidden only after
                            // a successful load, so a failed image only takes the spinner away.
                            @Override
                            public void onSuccess() {
                                binding.progress.setVisibility(View.GONE);
                                binding.ivBanner.setVisibility(View.VISIBLE);
                                binding.ivBanner1.setVisibility(View.GONE);
                            }

                            @Override public void onError() {

                                binding.progress.setVisibility(View.GONE);
                            }
                        });
            }if(bannerList.get(position).getBanner_type().equalsIgnoreCase("gif")) {
                binding.progress.setVisibility(View.VISIBLE);
                binding.ivBanner1.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL keeps both the source and the decoded result in Glide's
                // disk cache, so revisiting the page can skip the download.
                Glide.with(mContext)
                        .asGif()
                        .load(bannerList.get(position).getBannerPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<GifDrawable> target, boolean isFirstResource) {
                                binding.progress.setVisibility(View.GONE);
                                LogUtil.showErrorLog("Glide", "GIF Load Failed: " + e.getMessage());
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target instead of treating the failure as
                                // consumed here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model,
                                                           Target<GifDrawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                LogUtil.showErrorLog("Glide", "GIF success");
                                binding.progress.setVisibility(View.GONE);
                                binding.ivBanner1.setVisibility(View.VISIBLE);
                                // Returning false lets Glide set the GifDrawable into ivBanner1
                                // itself, so this callback only needs to adjust the spinner and
                                // visibility.
                                return false;
                            }
                        })
                        .into(binding.ivBanner1);
            }


        }catch (Exception e){ e.printStackTrace();}

        // Both image views report the same position, captured when the page is built, so a tap on
        // whichever view is showing gives the same callback.
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopBannerClick(position);
            }
        });

        binding.ivBanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopBannerClick(position);
            }
        });




        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so the cast holds for every page
        // this adapter creates.
        container.removeView((View) object);
    }


}
