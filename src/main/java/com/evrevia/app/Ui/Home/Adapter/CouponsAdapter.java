/*
 * Shows offer coupons as rows with an upper-cased coupon code and its title. Each Apply tap is
 * passed to the CouponListener with the row's adapter position, and the listener handles the
 * coupon itself.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.CouponListener;
import com.evrevia.app.Ui.Models.CouponList.CouponItem;
import com.evrevia.app.databinding.LayoutOfferCouponBinding;

import java.util.ArrayList;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {
    private Context context;
    CouponListener listener;
    private ArrayList<CouponItem> list;

    public CouponsAdapter(Context context, ArrayList<CouponItem> arrayList, CouponListener couponListener) {
        this.context = context;
        this.list = arrayList;
        this.listener = couponListener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are never shared between coupons.
        return i;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public CouponsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new CouponsAdapter.ViewHolder(LayoutOfferCouponBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CouponsAdapter.ViewHolder viewHolder, int i) {
        // toUpperCase returns a new string, so only the displayed text changes and the CouponItem
        // keeps its original code.
        viewHolder.binding.tvCouponCode.setText(this.list.get(i).getCouponCode().toUpperCase());
        viewHolder.binding.tvDescription.setText(this.list.get(i).getCouponTitle());
        viewHolder.binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it matches the list order at that moment.
                // The listener receives only the index, not the CouponItem.
                CouponsAdapter.this.listener.onApply(viewHolder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutOfferCouponBinding binding;

        public ViewHolder(LayoutOfferCouponBinding layoutOfferCouponBinding) {
            super(layoutOfferCouponBinding.getRoot());
            this.binding = layoutOfferCouponBinding;
        }
    }
}
