/*
 * Shows each cart item as a row with its name, a struck-through MRP, the selling price, a
 * parameter count and a rounded-up discount badge, and reports row taps to the CartListener.
 * onCreateViewHolder inflates a fresh binding per row, onBindViewHolder fills it from the list
 * passed to the constructor, and getItemCount reads that same list, so the caller must notify the
 * adapter after changing the list. A tap anywhere on a row asks the listener to delete the row's
 * current adapter position.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.CartListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutCartBinding;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private Context context;
    CartListener listener;
    private ArrayList<CartDataItem> list;

    public CartAdapter(Context context, ArrayList<CartDataItem> list, CartListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor context with the parent's, which is also the context the
        // binding is inflated against.
        context = parent.getContext();
        LayoutCartBinding binding = LayoutCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getName());
        holder.binding.tvMRP.setText("₹" + list.get(position).getMrp());
        // OR-ing keeps the existing paint flags and adds strike-through, so the MRP reads as the
        // old price.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvPrice.setText("₹" + list.get(position).getPrice());

        try {
            // The singular is used only for counts of 1 or less: "3" gives "3 Parameters" and "1"
            // gives "1 Parameter". Text that is not an integer, such as "abc" or null, throws and
            // is shown with the plural by the catch.
            if (Integer.parseInt(list.get(position).getParameter()) > 1)
                holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameters");
            else
                holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameter");
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameters");
        }
        try {
            // This is a plain string comparison, so "500" and "500.0" count as different and reach
            // the else branch, where they show "0% OFF".
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);

            } else {
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0;
                double finalPrice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0;
                double reducePrice = mrp - finalPrice;
                // The discount is a percentage of MRP, rounded up. MRP 999 and price 799 give
                // 200*100/999 ≈ 20.02, shown as "21% OFF". MRP 1000 and price 750 give exactly
                // "25% OFF".
                double per = reducePrice * 100 / mrp;
                double discountPer = Math.ceil(per);
                holder.binding.tvDiscount.setText((int) discountPer + "% OFF");
                // A price above MRP gives a negative figure (MRP 500 and price 600 give -20), so
                // the badge is hidden. A zero MRP with a positive price divides to negative
                // infinity and is hidden the same way.
                if (discountPer < 0) {
                    try {
                        holder.binding.tvMRP.setVisibility(View.GONE);
                        holder.binding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure above, such as a null MRP or a non-numeric price, hides both MRP and
            // discount instead of showing partial values.
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the listener gets the row's current
                // position even if items moved after this bind.
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it are inserted or
        // removed.
        return (long) position;
    }

    /**
     * Each position gets its own view type, so a row view is never reused at another position.
     * Bind sets MRP and discount back to VISIBLE whenever the prices differ.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutCartBinding binding;

        public ViewHolder(LayoutCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
