/*
 * Supplies health-package cards to a ViewPager. instantiateItem fills each card from a PackageItem
 * with a name, a parameter label, MRP and price in rupees, an image loaded by PicassoTrustAll, a
 * discount badge, and an add-to-cart button styled by Utility.checkProduct. Taps on details or on
 * the card call onPackageClick. The cart button first stores its views in HomePageFragment's
 * static fields, then calls onAddToCartPackage.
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
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutHomePackageBinding;

import java.util.ArrayList;

public class HomePackageAdapter extends PagerAdapter {
    public ArrayList<PackageItem> list = new ArrayList<>();
    private Context mContext;
    PackageListener listener;

    public HomePackageAdapter(Context mContext, ArrayList<PackageItem> list, PackageListener listener) {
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
        LayoutHomePackageBinding layoutHomePackageBinding = LayoutHomePackageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        layoutHomePackageBinding.tvName.setText(list.get(position).getTestName());
        // The label is singular unless the count parses above 1, so "12" gives "12 Parameters" and
        // "1" gives "1 Parameter"; a value Integer.parseInt rejects falls to the catch and gets
        // the plural.
        try {
            if (Integer.parseInt(list.get(position).getParameters())>1){
                layoutHomePackageBinding.tvParameters.setText(list.get(position).getParameters()+" Parameters");
            }
            else {
                layoutHomePackageBinding.tvParameters.setText(list.get(position).getParameters()+" Parameter");
            }
        } catch (Exception e) {
            e.printStackTrace();
            layoutHomePackageBinding.tvParameters.setText(list.get(position).getParameters()+" Parameters");
        }


        layoutHomePackageBinding.tvMRP.setText("₹" + list.get(position).getMrp());
        layoutHomePackageBinding.tvPrice.setText("₹" + list.get(position).getPrice());

        PicassoTrustAll.getInstance(mContext).load(list.get(position).getApp_homeimg())
                .placeholder(R.drawable.dummybanner).into(layoutHomePackageBinding.ivImage);

        // MRP and price are compared as strings, ignoring case; equal strings mean no discount, so
        // the MRP and badge are hidden. Any exception in this block, such as a null MRP or a
        // number Double.parseDouble rejects, hides both as well.
        try {
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                layoutHomePackageBinding.tvMRP.setVisibility(View.GONE);
                layoutHomePackageBinding.tvDiscount.setVisibility(View.GONE);
            }
                else {

                // A value that Utility.checkforNullorEmpty1 does not accept counts as 0 instead of
                // being parsed.
                double mplPricenew = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0;
                double mdiscounprice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0;

                // The discount is (MRP − price) × 100 / MRP, rounded up: MRP 500 and price 399
                // give 101 × 100 / 500 = 20.2, shown as "21% OFF".
                double TotalDiff = mplPricenew - mdiscounprice;
                double shownDiscountAmountOnProduct = TotalDiff * 100 / mplPricenew;
                double getMRPDiscount = Math.ceil(shownDiscountAmountOnProduct);
                layoutHomePackageBinding.tvDiscount.setText((int) getMRPDiscount + "% OFF");
                // A price above MRP goes negative, e.g. MRP 300 and price 350 give −16.67, which
                // rounds up to −16; an MRP of 0 with a positive price gives negative infinity.
                // Both cases hide the MRP and badge.
                if (getMRPDiscount < 0) {
                    try {
                        layoutHomePackageBinding.tvMRP.setVisibility(View.GONE);
                        layoutHomePackageBinding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            layoutHomePackageBinding.tvMRP.setVisibility(View.GONE);
            layoutHomePackageBinding.tvDiscount.setVisibility(View.GONE);
        }


        // The strike-through is applied on every path, including when the MRP view is hidden.
        layoutHomePackageBinding.tvMRP.setPaintFlags(layoutHomePackageBinding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        layoutHomePackageBinding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackageClick(position);
            }
        });

        layoutHomePackageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackageClick(position);
            }
        });

        layoutHomePackageBinding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this card's button and icon to HomePageFragment through static fields
                // before notifying the listener, so code reading those fields acts on the tapped
                // card's views.
                HomePageFragment.tvAddCart=layoutHomePackageBinding.tvAddtoCart;
                HomePageFragment.ivAdd=layoutHomePackageBinding.ivAdd;
                listener.onAddToCartPackage(position);
            }
        });

        LogUtil.showErrorLog("CODE",list.get(position).getTestCode());
        // If Utility.checkProduct finds this test code for the context, the button shows the added
        // string centered on a grey background with the ivAdd icon gone and no padding. Otherwise
        // it shows the add-to-cart string, vertically centered after 30 px of left padding, with
        // the icon visible.
        if (Utility.checkProduct(mContext, list.get(position).getTestCode())) {
            layoutHomePackageBinding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            layoutHomePackageBinding.tvAddtoCart.setText(R.string.added);
            layoutHomePackageBinding.tvAddtoCart.setGravity(Gravity.CENTER);
            layoutHomePackageBinding.ivAdd.setVisibility(View.GONE);
            layoutHomePackageBinding.tvAddtoCart.setPadding(0,0,0,0);
        }

        else
        {
            layoutHomePackageBinding.tvAddtoCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
            layoutHomePackageBinding.tvAddtoCart.setText(R.string.add_to_cartt);
            layoutHomePackageBinding.tvAddtoCart.setGravity(Gravity.CENTER_VERTICAL);
            layoutHomePackageBinding.ivAdd.setVisibility(View.VISIBLE);
            layoutHomePackageBinding.tvAddtoCart.setPadding(30,0,0,0);
        }

        container.addView(layoutHomePackageBinding.getRoot());
        return layoutHomePackageBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        float pagewidth = 1f;
        // More than one package makes each card half the pager width, two per screen; a lone
        // package fills it.
        if (list.size() > 1) {


            pagewidth = .5f;
        } else {

            pagewidth = 1f;
        }

        return pagewidth;
    }
}
