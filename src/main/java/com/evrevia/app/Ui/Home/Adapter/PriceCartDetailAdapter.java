/*
 * Lists one member's cart items: the name, a struck-through MRP and the selling price, both with
 * the rupee sign, plus a discount percentage rounded up. The MRP and discount views are hidden
 * when MRP equals the price, when the discount would be negative, or when anything fails while
 * computing it.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.MemberCartListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutPricecartdetailBinding;

import java.util.ArrayList;

public class PriceCartDetailAdapter extends RecyclerView.Adapter<PriceCartDetailAdapter.ViewHolder> {
    private Context context;
    MemberCartListener listener;
    private ArrayList<CartDataItem> list;

    public PriceCartDetailAdapter(Context context, ArrayList<CartDataItem> arrayList) {
        this.context = context;
        this.list = arrayList;
        listener = listener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public PriceCartDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new PriceCartDetailAdapter.ViewHolder(LayoutPricecartdetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PriceCartDetailAdapter.ViewHolder viewHolder, int i) {
        viewHolder.binding.tvName.setText(this.list.get(i).getName());
        viewHolder.binding.tvMRP.setText("\u20b9" + this.list.get(i).getMrp());
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is OR-ed in so the view's existing paint flags are
        // kept.
        viewHolder.binding.tvMRP.setPaintFlags(viewHolder.binding.tvMRP.getPaintFlags() | 16);
        viewHolder.binding.tvPrice.setText("\u20b9" + this.list.get(i).getPrice());
        try {
            // This is a string comparison, not a numeric one. "500" and "500" hide the extras, but
            // "500" and "500.0" fall through and show "0% OFF".
            if (this.list.get(i).getMrp().equalsIgnoreCase(this.list.get(i).getPrice())) {
                // 8 is View.GONE, so the hidden views take no layout space.
                viewHolder.binding.tvMRP.setVisibility(8);
                viewHolder.binding.tvDiscount.setVisibility(8);
                return;
            }
            double d = 0.0d;
            double parseDouble = Utility.checkforNullorEmpty1(this.list.get(i).getMrp()) ? Double.parseDouble(this.list.get(i).getMrp()) : 0.0d;
            if (Utility.checkforNullorEmpty1(this.list.get(i).getPrice())) {
                d = Double.parseDouble(this.list.get(i).getPrice());
            }
            // The value is rounded up. MRP 500 and price 400 give ceil(100*100/500) = 20, shown as
            // "20% OFF"; price 450.5 gives ceil(9.9) = 10. MRP 400 and price 500 give -25, which
            // is written and then hidden below.
            double ceil = Math.ceil((parseDouble - d) * 100.0d / parseDouble);
            viewHolder.binding.tvDiscount.setText(((int) ceil) + "% OFF");
            // A zero MRP divides by zero. With a nonzero price the result is negative infinity,
            // which is hidden. With a zero price whose string differs from the MRP's, the result
            // is NaN, which also fails this test and is hidden.
            if (ceil >= 0.0d) {
                return;
            }
            try {
                viewHolder.binding.tvMRP.setVisibility(8);
                viewHolder.binding.tvDiscount.setVisibility(8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            // Catches a null MRP reaching equalsIgnoreCase and numbers that cannot be parsed. The
            // item then shows only its name and price.
            e2.printStackTrace();
            viewHolder.binding.tvMRP.setVisibility(8);
            viewHolder.binding.tvDiscount.setVisibility(8);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPricecartdetailBinding binding;

        public ViewHolder(LayoutPricecartdetailBinding layoutPricecartdetailBinding) {
            super(layoutPricecartdetailBinding.getRoot());
            this.binding = layoutPricecartdetailBinding;
        }
    }
}
