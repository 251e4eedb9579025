package com.evrevia.app.base.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Turns pages like a card flipped around its vertical axis: the pages stay in place, the
 * current one turns away and the next turns in. Optionally shrinks pages while they turn.
 */
public class CardFlipPageTransformer implements ViewPager2.PageTransformer {

    private boolean scalable = true;

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float percentage = 1 - Math.abs(position);
        page.setCameraDistance(12000 * page.getResources().getDisplayMetrics().density);
        page.setVisibility(position > -0.5f && position < 0.5f ? View.VISIBLE : View.INVISIBLE);
        page.setTranslationX(-position * page.getWidth());
        float scale = scalable ? 0.7f + 0.3f * percentage : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setRotationY(-180 * position);
    }
}
