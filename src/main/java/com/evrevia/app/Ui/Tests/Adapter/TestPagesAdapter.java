/*
 * Builds the two pages of a ViewPager from one list layout: page 0 binds packages to a
 * PackagesAdapter that also receives the compare listener, and page 1 binds tests to a
 * TestAdapter. Each page swaps its list for an empty-state image when its list is empty. Each
 * page's RecyclerView reports scrolling to the shared ScrollListener. Row adapters are created
 * fresh on every instantiateItem, so no row state carries over when a page is rebuilt.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.Ui.Listener.PackageCompareListener;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Listener.ScrollListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.databinding.LayoutListBinding;

import java.util.ArrayList;

public class TestPagesAdapter extends PagerAdapter {
    /**
     * This field is public and the constructor replaces it; a list assigned later only appears
     * after the pager is notified and the pages are rebuilt.
     */
    public ArrayList<PackageItem> packageList = new ArrayList<>();
    PackageListener listener;
    PackageCompareListener packageCompareListener;
    ScrollListener scrollListener;
    public ArrayList<TestItem> testList = new ArrayList<>();
    private Context mContext;

    public TestPagesAdapter(Context mContext, ArrayList<PackageItem> packageList, ArrayList<TestItem> testList, PackageListener listener, PackageCompareListener packageCompareListener, ScrollListener scrollListener) {

        this.mContext = mContext;
        this.packageList = packageList;
        this.testList = testList;
        this.listener = listener;
        this.packageCompareListener = packageCompareListener;
        this.scrollListener = scrollListener;
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutListBinding binding = LayoutListBinding.inflate(LayoutInflater.from(collection.getContext()), collection, false);
        // Position 0 is packages; every other position, which given getCount is only 1, is tests.
        if (position == 0) {
            if (packageList.size() > 0) {
                PackagesAdapter adapter = new PackagesAdapter(mContext, packageList, listener, packageCompareListener);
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

        // Any move out of SCROLL_STATE_IDLE, whether a drag or a settle, triggers onScroll; a
        // return to idle does not.
        binding.rvTestList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollListener.onScroll();
                }
            }
        });
        // The root is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity and destroyItem later removes.
        collection.addView(binding.getRoot());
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
     * POSITION_NONE tells the pager that no page keeps its place, so notifyDataSetChanged rebuilds
     * both pages from the current packageList and testList fields.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
