/*
 * Binds a list of PackageItem entries to wellness package cards, showing name, parameter count,
 * selling price, a struck-through MRP with a rounded-up discount badge, and an add-to-cart button.
 * The button's label and background switch to the "added" state when Utility.checkProduct returns
 * true for the item's test code. Taps on the card and on the button are forwarded to the
 * PackageListener with the holder's current adapter position. A button tap also stores that button
 * view in the static HomeNewFragment.tvAddCart before the listener runs.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.HomeNewFragment;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutWellnessPackageBinding;

import java.util.ArrayList;

public class WellnessPackagesAdapter extends RecyclerView.Adapter<WellnessPackagesAdapter.ViewHolder> {
    private Context context;
    PackageListener listener;
    private ArrayList<PackageItem> list;

    public WellnessPackagesAdapter(Context context, ArrayList<PackageItem> list, PackageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context, so the later Picasso load and checkProduct call use
        // the RecyclerView's context.
        context = parent.getContext();
        final LayoutWellnessPackageBinding binding = LayoutWellnessPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvName.setText(list.get(position).getTestName());

        try {

            // Parameters arrive as text: "1" shows "1 Parameter" and "5" shows "5 Parameters".
            // Text that is not a number falls to the catch, which uses the plural form.
            if (Integer.parseInt(list.get(position).getParameters()) > 1) {
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
            } else {
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameter");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
        }

        holder.binding.tvMRP.setText("\u20b9" + list.get(position).getMrp());
        holder.binding.tvPrice.setText("\u20b9" + list.get(position).getPrice());
        PicassoTrustAll.getInstance(context).load(list.get(position).getImage()).placeholder(R.drawable.dummybanner).into(holder.binding.ivImage);

        try {
            // If MRP and price are the same string, ignoring case, there is no discount, so MRP
            // and badge are hidden.
            if (!list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                double mrp = Double.parseDouble(list.get(position).getMrp());
                double price = Double.parseDouble(list.get(position).getPrice());
                double diff = mrp - price;
                // For example, MRP 1000 and price 799 give a difference of 201, so 20.1 rounds up
                // to "21% OFF". MRP 500 and price 600 give -20, and both views are hidden.
                double percentage = diff * 100 / mrp;
                percentage = Math.ceil(percentage);
                holder.binding.tvDiscount.setText(((int) percentage) + "% OFF");
                // Visibility is set explicitly on every bind because a recycled holder may still
                // carry GONE from an earlier item.
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                if (percentage < 0) {
                    holder.binding.tvMRP.setVisibility(View.GONE);
                    holder.binding.tvDiscount.setVisibility(View.GONE);
                }
            } else {
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A price or MRP that cannot be parsed as a number hides both views, so no discount is
            // shown.
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }
        // The OR keeps the existing paint flags and adds the strike-through.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than using the bound position, so
                // the index stays correct after items shift.
                listener.onPackageClick(holder.getAdapterPosition());
            }
        });

        holder.binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener call so the listener's code can reach the tapped button.
                HomeNewFragment.tvAddCart = holder.binding.tvAddtoCart;
                listener.onAddToCartPackage(holder.getAdapterPosition());
            }
        });
        LogUtil.showErrorLog("CODE", list.get(position).getTestCode());
        // Both branches set background and text, so a reused holder never keeps the other item's
        // cart state.
        if (Utility.checkProduct(context, list.get(position).getTestCode())) {
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            holder.binding.tvAddtoCart.setText(R.string.added);
        } else {
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_blueborder_bg2);
            holder.binding.tvAddtoCart.setText(R.string.add_to_cart);
        }


    }

    @Override

    public int getItemCount() {
        return list.size();
    }

    /**
     * Item IDs are just positions, so they do not follow an item if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so holders are only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the binding, so views are reached without findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutWellnessPackageBinding binding;

        public ViewHolder(LayoutWellnessPackageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
