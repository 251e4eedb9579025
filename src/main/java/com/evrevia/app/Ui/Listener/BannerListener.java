/*
 * Callback for clicks on a top or middle banner, identified by position.
 */
package com.evrevia.app.Ui.Listener;

public interface BannerListener {
    public void onTopBannerClick(int position);
    public void onMiddleBannerClick(int bannerPosition);
}
