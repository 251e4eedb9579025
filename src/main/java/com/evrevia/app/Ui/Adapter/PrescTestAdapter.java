/*
 * Turns a list of prescribed tests into ViewPager cards with name, parameter count, MRP, price,
 * discount and an add-to-cart button, with no image. instantiateItem fills each card from its
 * TestItem and computes the discount from the price strings. Card taps go to onTestClick. Cart
 * taps store the button in HomeNewFragment.tvAddCart before calling onAddToCartTest.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.HomeNewFragment;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutPrescTestBinding;

import java.util.ArrayList;

public class PrescTestAdapter extends PagerAdapter {
    private Context mContext;
    public ArrayList<TestItem> list = new ArrayList<>();
    PackageListener listener;

    public PrescTestAdapter(Context mContext, ArrayList<TestItem> list, PackageListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With more than one test each page takes 0.45 of the width, about two cards per screen. A
        // single test fills the whole width.
        if(list.size()>1) {
            return 0.45f;
        }else{
            return 1.0f;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        final LayoutPrescTestBinding binding = LayoutPrescTestBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.tvName.setText(list.get(position).getTestName());
        try {
            // A parsed count above 1 gets "Parameters" and 0 or 1 gets "Parameter". Text that is
            // not an int is caught below and labelled plural.
            if(Integer.parseInt(list.get(position).getParameters())>1){
                binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
            }else{
                binding.tvParameters.setText(list.get(position).getParameters() + " Parameter");
            }
        }catch (Exception e){
            e.printStackTrace();
            binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
        }
        binding.tvMRP.setText("₹" + list.get(position).getMrp());
        binding.tvPrice.setText("₹" + list.get(position).getPrice());

        try {
            // Only identical text hides the MRP and discount here. "250" and "250.0" fall through
            // to the numeric branch.
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                binding.tvMRP.setVisibility(View.GONE);
                binding.tvDiscount.setVisibility(View.GONE);
            } else {
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0.0;
                double sprice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0.0;

                double a = mrp - sprice;
                double value = a * 100 / mrp;
                // Worked example: MRP 500 and price 400 give 100 * 100 / 500 = 20, which rounds up
                // to "20% OFF".
                double t = Math.ceil(value);
                binding.tvDiscount.setText((int) t + "% OFF");
                // The discount is made visible explicitly, so it stays shown unless the rounded
                // percentage is negative. For example, "250" against "250.0" gives 0 and shows "0%
                // OFF".
                binding.tvDiscount.setVisibility(View.VISIBLE);
                // Only a negative result hides the views: MRP 400 and price 450 give -12.5, which
                // rounds up to -12.
                if(t<0) {
                    try {
                        binding.tvMRP.setVisibility(View.GONE);
                        binding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            // A parse failure or a null MRP lands here and hides both the MRP and the discount,
            // while the selling price stays shown.
            e.printStackTrace();
            binding.tvMRP.setVisibility(View.GONE);
            binding.tvDiscount.setVisibility(View.GONE);
        }

        binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTestClick(position);
            }
        });
        binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is set before the callback, so it refers to this card's button
                // while onAddToCartTest runs.
                HomeNewFragment.tvAddCart = binding.tvAddtoCart;
                listener.onAddToCartTest(position);
            }
        });
        LogUtil.showErrorLog("CODE", list.get(position).getTestCode());
        // The cart button's label and background follow checkProduct only when the page is built,
        // and an existing page keeps its look until it is rebuilt.
        if (Utility.checkProduct(mContext, list.get(position).getTestCode())) {
            binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            binding.tvAddtoCart.setText(R.string.added);
        } else {
            binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
            binding.tvAddtoCart.setText(R.string.add_to_cart);
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


}
