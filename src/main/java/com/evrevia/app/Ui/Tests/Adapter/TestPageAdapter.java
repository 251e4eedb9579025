/*
 * Supplies a two-page ViewPager: page 0 lists packages through a PackageAdapter and page 1 lists
 * tests through a TestAdapter. Both pages are inflated from the same list layout and show an
 * empty-state image instead of the list when their backing list has no items. Both row adapters
 * share the one PackageListener passed in, so clicks from either page reach the same handler.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.databinding.LayoutListBinding;

import java.util.ArrayList;

public class TestPageAdapter extends PagerAdapter {
    /**
     * The constructor replaces this, so the initial empty list lasts only until construction; the
     * constructor keeps the caller's list by reference.
     */
    public ArrayList<PackageItem> packageList = new ArrayList<>();
    PackageListener listener;
    public ArrayList<TestItem> testList = new ArrayList<>();
    private Context mContext;

    public TestPageAdapter(Context mContext, ArrayList<PackageItem> packageList, ArrayList<TestItem> testList, PackageListener listener) {

        this.mContext = mContext;
        this.packageList = packageList;
        this.testList = testList;
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutListBinding binding = LayoutListBinding.inflate(LayoutInflater.from(collection.getContext()), collection, false);
        // The root is added to the pager's container before it is filled, and the same root is
        // returned as the page key that isViewFromObject compares by identity.
        collection.addView(binding.getRoot());
        // Any position other than 0 goes to the test page, since getCount only offers positions 0
        // and 1.
        if (position == 0) {
            if (packageList.size() > 0) {
                PackageAdapter adapter = new PackageAdapter(mContext, packageList, listener);
                binding.rvTestList.setAdapter(adapter);
                binding.rvTestList.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            } else {
                binding.rvTestList.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (testList.size() > 0) {
                TestAdapter adapter = new TestAdapter(mContext, testList, listener);
                binding.rvTestList.setAdapter(adapter);
                binding.rvTestList.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            } else {
                binding.rvTestList.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged on the pager destroy and rebuild both pages,
     * so new row adapters are built from the current lists.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
