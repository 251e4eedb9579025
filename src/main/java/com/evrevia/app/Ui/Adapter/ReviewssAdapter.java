/*
 * Builds one ViewPager page per FeedbackItem by inflating a fresh LayoutReviewssBinding in
 * instantiateItem and removing that view again in destroyItem, so pages are never recycled. The
 * root view is both the page and its key, which is why isViewFromObject compares by identity. The
 * type chosen at construction decides which secondary line and decoration every page gets. The
 * list is kept by reference, so the pager reflects caller changes only after it is told its data
 * changed.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.ReviewListener;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutReviewssBinding;

import java.util.ArrayList;

/**
 * Review pages. type 0 = customer review (name, city, star rating), type 1 = doctor review
 * (name, designation, photo). Both show the review text.
 */
public class ReviewssAdapter extends PagerAdapter {
    /**
     * The constructor replaces this initial list with the caller's, so a null argument makes
     * getCount throw.
     */
    public ArrayList<FeedbackItem> list = new ArrayList<>();
    private Context mContext;
    /**
     * Only 1 selects the doctor layout; any other value, not just 0, takes the customer branch.
     */
    int type;
    ReviewListener listener;

    public ReviewssAdapter(Context mContext, ArrayList<FeedbackItem> list, int type, ReviewListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Not attached here because the root is added to the container explicitly before
        // returning.
        LayoutReviewssBinding reviewBinding = LayoutReviewssBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        FeedbackItem item = list.get(position);
        reviewBinding.tvName.setText(item.getName());
        reviewBinding.tvReview.setText(item.getDetails());
        if (type == 1) {
            reviewBinding.tvInfo.setText(Utility.checkforNullorEmpty(item.getDesignation()) ? item.getDesignation() : "");
            reviewBinding.ratingbar.setVisibility(View.GONE);
            // A non-empty profile image URL shows the photo; otherwise the image view is removed
            // from layout.
            if (Utility.checkforNullorEmpty(item.getProfileimage())) {
                PicassoTrustAll.getInstance(mContext).load(item.getProfileimage()).into(reviewBinding.ivImage);
                reviewBinding.ivImage.setVisibility(View.VISIBLE);
            } else {
                reviewBinding.ivImage.setVisibility(View.GONE);
            }
        } else {
            reviewBinding.tvInfo.setText(Utility.checkforNullorEmpty(item.getCity()) ? item.getCity() : "");
            reviewBinding.ivImage.setVisibility(View.GONE);
            // parseFloat throws on a null or non-numeric rating, and the catch hides the bar
            // instead, e.g. "4.5" shows four and a half stars while "" hides it.
            try {
                reviewBinding.ratingbar.setRating(Float.parseFloat(item.getRating()));
                reviewBinding.ratingbar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                reviewBinding.ratingbar.setVisibility(View.GONE);
            }
        }
        // The position is captured when the page is built, so it matches the list only while the
        // list is unchanged.
        reviewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKnowMoreClick(position);
            }
        });
        // The pager requires the page to be added to the container here; destroyItem removes the
        // same view.
        container.addView(reviewBinding.getRoot());
        return reviewBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
