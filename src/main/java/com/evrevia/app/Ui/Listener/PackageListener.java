/*
 * Callback for clicks on package or test items and on their add-to-cart and book-now actions, each
 * identified by position.
 */
package com.evrevia.app.Ui.Listener;

public interface PackageListener {
    public void onPackageClick(int position);
    public void onTestClick(int position);
    public void onAddToCartPackage(int position);
    public void onAddToCartTest(int position);
    public void onBookNowPackage(int position);
    public void onBookNowTest(int position);
}
