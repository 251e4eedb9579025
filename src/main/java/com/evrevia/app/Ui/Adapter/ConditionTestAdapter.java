/*
 * Supplies health-condition cards to a ViewPager, each built from a HealthConditionsItem. The
 * image name becomes the caption, and the image path is loaded through PicassoTrustAll. A tap
 * anywhere on a card sends its position to the TestConditionListener. Pages are created in
 * instantiateItem and removed in destroyItem, with the root view serving as the page key.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.databinding.LayoutConditionnBinding;

import java.util.ArrayList;

public class ConditionTestAdapter extends PagerAdapter {
    public ArrayList<HealthConditionsItem> list = new ArrayList<>();
    private Context mContext;
    TestConditionListener listener;

    public ConditionTestAdapter(Context mContext, ArrayList<HealthConditionsItem> list, TestConditionListener listener) {
        this.mContext = mContext;
        this.list = list;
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
        LayoutConditionnBinding layoutConditionnBinding = LayoutConditionnBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        layoutConditionnBinding.tvName.setText(list.get(position).getImageName());

        PicassoTrustAll.getInstance(mContext).load(list.get(position).getImagePath()).into(layoutConditionnBinding.ivImage);

        layoutConditionnBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTestConditionClick(position);
            }
        });

        // The card is attached only after its text, image request and click handler are set; the
        // returned root is the key that destroyItem later removes.
        container.addView(layoutConditionnBinding.getRoot());
        return layoutConditionnBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // With several items each card is 0.29 of the pager width, so about three and a half fit
        // across (1 / 0.29 ≈ 3.4); one item fills the width.
        float pagewidth = 1f;
        if (list.size() > 1) {


            pagewidth = .29f;
        } else {

            pagewidth = 1f;
        }

        return pagewidth;
    }
}
