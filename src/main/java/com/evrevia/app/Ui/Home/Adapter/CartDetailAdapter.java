/*
 * Shows the tests inside one member's cart, with the same price, parameter and discount display as
 * the plain cart row, plus a delete icon. The pid given to the constructor is passed with each
 * item id to MemberCartListener.onTestDelete, so one adapter instance serves one member's list.
 * The caller's list is read on every bind and every count.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.MemberCartListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutCartdetailBinding;

import java.util.ArrayList;

public class CartDetailAdapter extends RecyclerView.Adapter<CartDetailAdapter.ViewHolder> {
    private Context context;
    MemberCartListener listener;
    /**
     * Fixed for the adapter's life and sent with every delete.
     */
    String pid;
    private ArrayList<CartDataItem> list;

    public CartDetailAdapter(Context context, ArrayList<CartDataItem> list, String pid, MemberCartListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.pid = pid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutCartdetailBinding binding = LayoutCartdetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getName());
        // The strike-through flag is added to the existing flags before the MRP text is set.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvMRP.setText("₹" + list.get(position).getMrp());
        holder.binding.tvPrice.setText("₹" + list.get(position).getPrice());

        try {
            // Counts above 1 use "Parameters" and counts of 1 or less use "Parameter". A
            // non-integer or null count throws and is shown with the plural, such as "null
            // Parameters".
            if (Integer.parseInt(list.get(position).getParameter()) > 1)
                holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameters");
            else
                holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameter");
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvProfile.setText(list.get(position).getParameter() + " Parameters");
        }
        try {
            // This is case-insensitive string equality, so "250" and "250.00" differ, reach the
            // else branch and show "0% OFF".
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);

            } else {
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0;
                double finalPrice = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0;
                double reducePrice = mrp - finalPrice;
                // The percentage off MRP is rounded up by Math.ceil. MRP 1200 and price 900 give
                // 25. MRP 850 and price 600 give 29.41, shown as "30% OFF".
                double per = reducePrice * 100 / mrp;
                double discountPer = Math.ceil(per);
                holder.binding.tvDiscount.setText((int) discountPer + "% OFF");
                // The figure is negative when the price exceeds MRP (MRP 400 and price 450 give
                // -12.5, ceil -12), and both views are hidden. A zero MRP with a positive price
                // gives negative infinity and is hidden too.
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
            // A null MRP or an unparsable number lands here, and both price-comparison views are
            // hidden.
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at the position captured when this row was bound, and sends that
                // item's id along with pid.
                listener.onTestDelete(pid, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public long getItemId(int position) {
        // Ids follow positions, not item identity.
        return (long) position;
    }

    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutCartdetailBinding binding;

        public ViewHolder(LayoutCartdetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
