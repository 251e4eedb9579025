package com.evrevia.app.Ui.BMI;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the child nearest the RecyclerView's horizontal centre (where activity_bminew.xml draws
 * the ruler's mark) each time the scroll state becomes the state given to the constructor
 * (0 = SCROLL_STATE_IDLE, i.e. when scrolling stops). The index handed on is that child's adapter
 * position plus 2: BMINewActivity's ruler list starts at -7 and its callback takes index - 9 as the
 * height, so the height is the value of the tick under the mark.
 */
public class MiddleItemFinder extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private MiddleItemCallback callback;
    private int stateToReport;

    public MiddleItemFinder(Context context, LinearLayoutManager layoutManager, MiddleItemCallback callback, int stateToReport) {
        this.layoutManager = layoutManager;
        this.callback = callback;
        this.stateToReport = stateToReport;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != stateToReport) {
            return;
        }
        // Child bounds are in the RecyclerView's own coordinates, so its centre is half its width.
        int centre = recyclerView.getWidth() / 2;
        int nearest = RecyclerView.NO_POSITION;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int childCentre = (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCentre - centre);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = layoutManager.getPosition(child);
            }
        }
        if (nearest != RecyclerView.NO_POSITION) {
            callback.scrollFinished(nearest + 2);
        }
    }

    public interface MiddleItemCallback {
        void scrollFinished(int index);
    }
}
