/*
 * Drives a two-page ViewPager whose page 0 shows packages through a PackageNewAdapter and whose
 * page 1 shows tests through a TestsAdapter, with an empty-state image when a list is empty. The
 * package adapter is kept in a field and reused each time page 0 is rebuilt. State held inside it,
 * such as the checkbox visibility switched by toggleCheckBoxVisibility, therefore survives page
 * re-creation. Each page's list also reports scroll starts to the ScrollListener.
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
import com.evrevia.app.databinding.LayoutListnewBinding;

import java.util.ArrayList;

public class TestPageNewAdapter extends PagerAdapter {
    public ArrayList<PackageItem> packageList = new ArrayList<>();
    PackageListener listener;
    PackageCompareListener packageCompareListener;
    ScrollListener scrollListener;
    public ArrayList<TestItem> testList = new ArrayList<>();
    private Context mContext;
    /**
     * Created lazily on the first build of page 0 with a non-empty package list, and null until
     * then.
     */
    PackageNewAdapter adapter = null;

    public TestPageNewAdapter(Context mContext, ArrayList<PackageItem> packageList, ArrayList<TestItem> testList, PackageListener listener, PackageCompareListener packageCompareListener, ScrollListener scrollListener) {

        this.mContext = mContext;
        this.packageList = packageList;
        this.testList = testList;
        this.listener = listener;
        this.packageCompareListener = packageCompareListener;
        this.scrollListener = scrollListener;
    }

    /**
     * Requires page 0 to have been built with packages, since it calls straight into the cached
     * adapter; the notify redraws the rows so the new checkbox visibility appears.
     */
    public void toggleCheckBoxVisibility() {
        adapter.toggleCheckBoxVisibility();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutListnewBinding binding = LayoutListnewBinding.inflate(LayoutInflater.from(collection.getContext()), collection, false);
        if (position == 0) {
            if (packageList.size() > 0) {

                // On later builds the existing adapter is refreshed and reattached rather than
                // replaced, which keeps its toggle state.
                if (adapter == null)
                    adapter = new PackageNewAdapter(mContext, packageList, listener, packageCompareListener);
                else
                    adapter.notifyDataSetChanged();
                binding.rvTestList.setAdapter(adapter);
                binding.rvTestList.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            } else {
                binding.rvTestList.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (testList.size() > 0) {
                TestsAdapter adapter = new TestsAdapter(mContext, testList, listener);
                binding.rvTestList.setAdapter(adapter);
                binding.rvTestList.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            } else {
                binding.rvTestList.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            }
        }

        // Added even when the list is hidden; it fires on each change into a non-idle state, so
        // one fling can call onScroll twice, once for dragging and once for settling.
        binding.rvTestList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollListener.onScroll();
                }
            }
        });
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
     * POSITION_NONE forces both pages to be rebuilt on every pager notifyDataSetChanged, and that
     * rebuild is when the cached package adapter gets re-notified.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
