/*
 * Supplies test cards to a ViewPager, filling each from a TestItem with a name, a parameter label,
 * rupee MRP and price, a discount badge and an add-to-cart button; no image is loaded. Taps on
 * details or on the card report the position through onTestClick. The cart button stores its views
 * in HomePageFragment's static fields before calling onAddToCartTest. Cart state comes from
 * Utility.checkProduct on the item's test code.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.HomePageFragment;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutHomeTestBinding;

import java.util.ArrayList;

public class HomeTestAdapter extends PagerAdapter {
    public ArrayList<TestItem> list = new ArrayList<>();
    private Context mContext;
    PackageListener listener;

    public HomeTestAdapter(Context mContext, ArrayList<TestItem> list, PackageListener listener) {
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
        LayoutHomeTestBinding layoutHomeTestBinding = LayoutHomeTestBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        layoutHomeTestBinding.tvName.setText(list.get(position).getTestName());

        // A count that parses above 1 gets "Parameters" and any lower integer gets "Parameter";
        // text that Integer.parseInt rejects, null included, lands in the catch and is shown with
        // the plural.
        try {
            if (Integer.parseInt(list.get(position).getParameters())>1){
                layoutHomeTestBinding.tvParameters.setText(list.get(position).getParameters()+" Parameters");
            }
            else {
                layoutHomeTestBinding.tvParameters.setText(list.get(position).getParameters()+" Parameter");
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutHomeTestBinding.tvParameters.setText(list.get(position).getParameters()+" Parameters");
        }

        layoutHomeTestBinding.tvMRP.setText("₹" + list.get(position).getMrp());
        layoutHomeTestBinding.tvPrice.setText("₹" + list.get(position).getPrice());


        // Case-insensitive string equality of MRP and price hides the MRP and badge; "500" and
        // "500.0" are not equal here, so they go on to the calculation and show "0% OFF".
        try {
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                layoutHomeTestBinding.tvMRP.setVisibility(View.GONE);
                layoutHomeTestBinding.tvDiscount.setVisibility(View.GONE);
            }

            else {

                // Strings that Utility.checkforNullorEmpty1 does not accept are taken as 0.
                double mplPricenew = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0;
                double mdiscounprice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0;

                // Worked case: MRP 1200 and price 999 give 201 × 100 / 1200 = 16.75, which
                // Math.ceil rounds up to 17, shown as "17% OFF".
                double TotalDiff = mplPricenew - mdiscounprice;
                double shownDiscountAmountOnProduct = TotalDiff * 100 / mplPricenew;
                double getMRPDiscount = Math.ceil(shownDiscountAmountOnProduct);
                layoutHomeTestBinding.tvDiscount.setText((int) getMRPDiscount + "% OFF");
                // The badge is made visible explicitly here, then hidden again below if the figure
                // is negative.
                layoutHomeTestBinding.tvDiscount.setVisibility(View.VISIBLE);
                // Negative results come from a price above MRP, or from an MRP of 0 with a
                // positive price, where the division yields negative infinity; both hide the MRP
                // and badge.
                if (getMRPDiscount < 0) {
                    try {
                        layoutHomeTestBinding.tvMRP.setVisibility(View.GONE);
                        layoutHomeTestBinding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {

            // Any exception above, such as a null MRP or an unparsable number, hides the MRP and
            // badge.
            e.printStackTrace();
            layoutHomeTestBinding.tvMRP.setVisibility(View.GONE);
            layoutHomeTestBinding.tvDiscount.setVisibility(View.GONE);
        }

        layoutHomeTestBinding.tvMRP.setPaintFlags(layoutHomeTestBinding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        layoutHomeTestBinding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTestClick(position);
            }
        });

        layoutHomeTestBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTestClick(position);
            }
        });


        layoutHomeTestBinding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped card's button and icon are stored in HomePageFragment's static fields
                // before onAddToCartTest runs, so the code behind the listener can reach them.
                HomePageFragment.tvAddCart=layoutHomeTestBinding.tvAddtoCart;
                HomePageFragment.ivAdd=layoutHomeTestBinding.ivAdd;
                listener.onAddToCartTest(position);
            }
        });

        LogUtil.showErrorLog("CODE",list.get(position).getTestCode());
        // A product that Utility.checkProduct already finds gets the grey, centered added style
        // with no icon or padding. Otherwise the button gets the add-to-cart style, with the ivAdd
        // icon shown and 40 px of left padding, against 30 in the package cards.
        if (Utility.checkProduct(mContext, list.get(position).getTestCode())) {
            layoutHomeTestBinding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            layoutHomeTestBinding.tvAddtoCart.setText(R.string.added);
            layoutHomeTestBinding.tvAddtoCart.setGravity(Gravity.CENTER);
            layoutHomeTestBinding.ivAdd.setVisibility(View.GONE);
            layoutHomeTestBinding.tvAddtoCart.setPadding(0,0,0,0);
        }

        else
        {
            layoutHomeTestBinding.tvAddtoCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
            layoutHomeTestBinding.tvAddtoCart.setText(R.string.add_to_cartt);
            layoutHomeTestBinding.tvAddtoCart.setGravity(Gravity.CENTER_VERTICAL);
            layoutHomeTestBinding.ivAdd.setVisibility(View.VISIBLE);
            layoutHomeTestBinding.tvAddtoCart.setPadding(40,0,0,0);
        }

        container.addView(layoutHomeTestBinding.getRoot());
        return layoutHomeTestBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        float pagewidth = 1f;
        // Two cards share the width when there are several tests; a single test takes the full
        // width.
        if (list.size() > 1) {


            pagewidth = .5f;
        } else {

            pagewidth = 1f;
        }

        return pagewidth;
    }
}
