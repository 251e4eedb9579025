/*
 * Turns a list of wellness packages into ViewPager cards showing name, parameter count, MRP,
 * price, discount, an image and an add-to-cart button. instantiateItem fills each card from its
 * PackageItem, works out the discount from the two price strings, and sets the cart button's look
 * from Utility.checkProduct for the item's test code. Card taps go to the package callback. Cart
 * taps store the button in HomeNewFragment.tvAddCart and then call the add-to-cart callback.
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
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutWellnessPackageBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PackageAdapter extends PagerAdapter {
    private Context mContext;
    public ArrayList<PackageItem> list = new ArrayList<>();
    PackageListener listener;

    public PackageAdapter(Context mContext, ArrayList<PackageItem> list, PackageListener listener) {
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
        // With two or more packages each card takes 0.45 of the pager width, so two whole cards
        // and a slice of a third fit on screen. A single package fills the width.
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
        final LayoutWellnessPackageBinding binding = LayoutWellnessPackageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.tvName.setText(list.get(position).getTestName());
        try {
            // A count above 1 gets the plural label: "12" gives "12 Parameters", while "1" or "0"
            // give the singular. Text that does not parse as an int is caught and falls back to
            // the plural form.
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
        Picasso.with(mContext).load(list.get(position).getApp_homeimg()).placeholder(R.drawable.dummybanner).into(binding.ivImage);
        try {
            // The comparison is textual. "500" against "500.00" is not equal, so it goes to the
            // else branch, where the numeric comparison hides both.
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                binding.tvMRP.setVisibility(View.GONE);
                binding.tvDiscount.setVisibility(View.GONE);
            } else {
                // Each string is parsed only when the Utility check passes, and is 0.0 otherwise.
                // A string that passes the check but is not a number throws, and the outer catch
                // then hides the MRP and discount.
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0.0;
                double sprice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0.0;

                double a = mrp - sprice;
                // Worked example: MRP 300 and price 199 give 101 * 100 / 300 = 33.67, which rounds
                // up to 34% OFF. Dividing a double by a zero MRP does not throw, so that case
                // still reaches the checks below.
                double value = a * 100 / mrp;
                double t = Math.ceil(value);
                binding.tvDiscount.setText((int) t + "% OFF");
                // A price above the MRP gives a negative percentage. For example, MRP 400 and
                // price 450 give -12.5, which rounds up to -12, so both views are hidden.
                if(t<0 || mrp == sprice) {
                    try {
                        binding.tvMRP.setVisibility(View.GONE);
                        binding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            binding.tvMRP.setVisibility(View.GONE);
            binding.tvDiscount.setVisibility(View.GONE);
        }

        binding.tvMRP.setPaintFlags(binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPackageClick(position);
            }
        });
        binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is set before the callback, so it refers to this card's button
                // while onAddToCartPackage runs.
                HomeNewFragment.tvAddCart = binding.tvAddtoCart;
                listener.onAddToCartPackage(position);
            }
        });
        LogUtil.showErrorLog("CODE", list.get(position).getTestCode());
        // The label and background are chosen from checkProduct only when the page is built. A
        // page that already exists keeps its look until the pager rebuilds it.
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
