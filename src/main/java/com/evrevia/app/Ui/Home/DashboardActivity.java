/*
 * Runs the dashboard screen. onCreate binds the layout, then init fills in-memory lists and makes
 * this activity the click handler for the book-test card. setBottomsheet then sizes the bottom
 * sheet from the screen diagonal and expands it, and the keyboard is hidden last. A click on the
 * book-test card starts the test search screen. Package, review, test-condition and test-risk
 * callbacks arrive here with the item position.
 */
package com.evrevia.app.Ui.Home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Listener.ReviewListener;
import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Listener.TestRiskListener;
import com.evrevia.app.Ui.Tests.TestSearchActivity;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.databinding.ActivityDashboardBinding;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity implements PackageListener, View.OnClickListener, ReviewListener, TestConditionListener, TestRiskListener {

    ActivityDashboardBinding binding;
    /**
     * Stays null until setBottomsheet runs, which happens after the binding exists.
     */
    BottomSheetBehavior bottomSheetBehavior;
    ArrayList<Integer> bannerList = new ArrayList<>();
    /**
     * packageList, testlis1, testlis2 and reviewList each get four empty-string entries from init;
     * the Integer banner lists start empty.
     */
    ArrayList<String> packageList = new ArrayList<>();
    ArrayList<Integer> bannerList1 = new ArrayList<>();
    ArrayList<Integer> bannerList2 = new ArrayList<>();
    ArrayList<String> testlis1 = new ArrayList<>();
    ArrayList<String> testlis2 = new ArrayList<>();
    ArrayList<String> reviewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before init and setBottomsheet, because both reach views through
        // binding.maincontent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        init();
        setBottomsheet();
        DeviceInfoUtil.hideKeyboard(this);
    }

    // Peek height of the bottom sheet is chosen by the physical screen diagonal in inches.
    public void setBottomsheet() {
        double x = 0, y = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Pixels divided by dots per inch gives inches per axis. For example, 1080x2340 px at 400
        // dpi on both axes gives 2.7 and 5.85 inches, so the diagonal is sqrt(7.29 + 34.22) ≈ 6.44
        // inches.
        x = Math.pow(widthPixels / metrics.xdpi, 2);
        y = Math.pow(heightPixels / metrics.ydpi, 2);
        int h = Resources.getSystem().getDisplayMetrics().heightPixels;
        double screenInches = Math.sqrt(x + y);
        LogUtil.showErrorLog("debug", "Screen inches : " + screenInches);
        LogUtil.showErrorLog("debugWW", Resources.getSystem().getDisplayMetrics().widthPixels + "");
        LogUtil.showErrorLog("debugHH", Resources.getSystem().getDisplayMetrics().heightPixels + "");
        // k is the full display height in pixels. Larger diagonals use smaller divisors, so the
        // peek height is a bigger share of the screen.
        int k = Resources.getSystem().getDisplayMetrics().heightPixels;

        bottomSheetBehavior = BottomSheetBehavior.from(binding.maincontent.bottomSheet);
        double size = 0;
        // Each band includes its lower bound and excludes its upper one, and anything from 6.74
        // inches up takes the last branch. In the 6.44-inch example, the 6.24–6.49 band gives 2340
        // / 1.76 ≈ 1329.5.
        if (screenInches < 4.99) {
            LogUtil.showErrorLog("margin", "2.25");
            size = k / 2.26;
        } else if (screenInches >= 4.99 && screenInches < 5.24) {
            LogUtil.showErrorLog("margin", "1.96");
            size = k / 1.96;
        } else if (screenInches >= 5.24 && screenInches < 5.49) {
            LogUtil.showErrorLog("margin", "1.93");
            size = k / 1.93;
        } else if (screenInches >= 5.49 && screenInches < 5.74) {
            LogUtil.showErrorLog("margin", "1.88");
            size = k / 1.88;
        } else if (screenInches >= 5.74 && screenInches < 5.99) {
            LogUtil.showErrorLog("margin", "1.84");
            size = k / 1.84;
        } else if (screenInches >= 5.99 && screenInches < 6.24) {
            LogUtil.showErrorLog("margin", "1.80");
            size = k / 1.80;
        } else if (screenInches >= 6.24 && screenInches < 6.49) {
            LogUtil.showErrorLog("margin", "1.76");
            size = k / 1.76;
        } else if (screenInches >= 6.49 && screenInches < 6.74) {
            LogUtil.showErrorLog("margin", "1.74");
            size = k / 1.74;
        } else {
            LogUtil.showErrorLog("margin", "1.70");
            size = k / 1.70;
        }
        // The cast truncates, so 1329.5 becomes a 1329 px peek height.
        bottomSheetBehavior.setPeekHeight(((int) (size)));

        // The sheet opens fully expanded; the peek height applies only once it is collapsed.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each call appends, so calling init twice would give eight entries per list and register the
     * listener again.
     */
    public void init() {
        setPackageList();
        testlis1.add("");
        testlis1.add("");
        testlis1.add("");
        testlis1.add("");
        testlis2.add("");
        testlis2.add("");
        testlis2.add("");
        testlis2.add("");
        reviewList.add("");
        reviewList.add("");
        reviewList.add("");
        reviewList.add("");
        binding.maincontent.cvBookTest.setOnClickListener(this);
    }

    public void setPackageList() {

        packageList.add("");
        packageList.add("");
        packageList.add("");
        packageList.add("");

    }

    /**
     * Scales by densityDpi / 160 and truncates. For example, 16 dp at 480 dpi gives 16 * 3.0 = 48
     * px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.densityDpi / 160.0F));
        return px;
    }

    @Override
    public void onKnowMoreClick(int position) {

    }

    @Override
    public void onBookNowTest(int position) {

    }

    @Override
    public void onBookNowPackage(int position) {

    }

    @Override
    public void onAddToCartTest(int position) {

    }

    @Override
    public void onAddToCartPackage(int position) {

    }

    @Override
    public void onPackageClick(int position) {

    }

    @Override
    public void onTestClick(int position) {

    }

    @Override
    public void onClick(View view) {
        // Only the book-test card is matched by id, and clicks from any other view are ignored.
        if (view.getId() == R.id.cvBookTest) {
            Intent intent = new Intent(DashboardActivity.this, TestSearchActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onTestConditionClick(int position) {

    }

    @Override
    public void onTestRiskClick(int position) {

    }
}
