/*
 * Renders lab package cards with name, parameter count, price, struck-through MRP, discount badge
 * and image, plus "add to cart" and "book now" buttons. onBindViewHolder fills each card from a
 * PackageItem. It asks Utility.checkProduct whether the test code is already in the cart and
 * styles the cart button to match. Card, cart and book taps are forwarded to the PackageListener
 * with the holder's current adapter position. A cart tap first stores its button in the static
 * TestsFragment.tvAddCart field.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.TestsFragment;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutPackageBinding;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    private ArrayList<PackageItem> list;
    private Context context;
    PackageListener listener;

    public PackageAdapter(Context context, ArrayList<PackageItem> list, PackageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutPackageBinding binding = LayoutPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getTestName());

        // A product already in the cart gets the grey "Added" look. Otherwise the holder's saved
        // default background and text are restored, so a rebind undoes an earlier "Added" state.
        if(Utility.checkProduct(context,list.get(position).getTestCode())){
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            holder.binding.tvAddtoCart.setText("Added");
        }else{
            holder.binding.tvAddtoCart.setBackground(holder.defaultCartBg);
            holder.binding.tvAddtoCart.setText(holder.defaultCartText);
        }

        try {
            // Pluralises on the parsed count: "1" gives "1 Parameter" and "4" gives "4
            // Parameters". A value that does not parse as an integer lands in the catch and is
            // shown with "Parameters".
            if( Integer.parseInt(list.get(position).getParameters())>1) {
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
            }else{
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameter");
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
        }
        holder.binding.tvMRP.setText("\u20b9" + list.get(position).getMrp());
        holder.binding.tvPrice.setText("\u20b9" + list.get(position).getPrice());

        PicassoTrustAll.getInstance(context)
                .load(list.get(position).getImage())
                .placeholder(R.drawable.dummybanner)
                .into(holder.binding.ivImage);


        try {
            // Prices are compared as strings, so equal text hides both MRP and discount. Otherwise
            // the discount is rounded up. For example, MRP 999 and price 700 give 299*100/999 =
            // 29.93, shown as "30% OFF". A value that fails Utility.checkforNullorEmpty1 counts as
            // 0.
            if(list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())){
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);
            }else{
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp())?Double.parseDouble(list.get(position).getMrp()):0;
                double packageprice = Utility.checkforNullorEmpty1(list.get(position).getPrice())?Double.parseDouble(list.get(position).getPrice()):0;
                double diff = mrp-packageprice;
                double percentage = (diff * 100 / mrp);
                percentage = Math.ceil(percentage);
                holder.binding.tvDiscount.setText((int)percentage+"% OFF");
                // A price above MRP gives a negative percentage, so the badge and the MRP are
                // hidden again after their text was set.
                if(percentage < 0){
                    holder.binding.tvMRP.setVisibility(View.GONE);
                    holder.binding.tvDiscount.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }

        // OR-ing in the strike-through flag on every bind is harmless, because setting an already
        // set flag changes nothing.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than using the bound position,
                // so the listener gets the row's current index.
                listener.onPackageClick(holder.getAdapterPosition());
            }
        });
        holder.binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped button is placed in the static TestsFragment.tvAddCart field before
                // the listener runs, so code reading that field sees this row's button.
                TestsFragment.tvAddCart = holder.binding.tvAddtoCart;

                listener.onAddToCartPackage(holder.getAdapterPosition());
            }
        });
        holder.binding.tvBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBookNowPackage(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so holders are not recycled between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row binding plus the cart button's background and text as inflated.
     * onBindViewHolder restores these for items not in the cart.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPackageBinding binding;
        private final Drawable defaultCartBg;
        private final CharSequence defaultCartText;
        public ViewHolder(LayoutPackageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultCartBg = binding.tvAddtoCart.getBackground();
            this.defaultCartText = binding.tvAddtoCart.getText();
        }
    }

}
