/*
 * Binds test items to card rows that show the name, parameter count, price, struck-through MRP and
 * discount, and routes row, add-to-cart and Book Now taps to a PackageListener by adapter
 * position. Utility.checkProduct is called on each bind to check whether a test is already in the
 * cart, and a match switches the button to an added style. Before the cart and Book Now callbacks
 * run, the tapped row's button and icon views are stored in TestFragment's static fields so the
 * handler can reach that row's views.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.TestFragment;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutHomeTestBinding;

import java.util.ArrayList;

public class TestsAdapter extends RecyclerView.Adapter<TestsAdapter.ViewHolder> {
    private ArrayList<TestItem> list;
    private Context context;
    PackageListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutHomeTestBinding binding;

        public ViewHolder(LayoutHomeTestBinding binding1) {
            super(binding1.getRoot());
            binding = binding1;
        }
    }

    public TestsAdapter(Context context, ArrayList<TestItem> list, PackageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        LayoutHomeTestBinding binding = LayoutHomeTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getTestName());
        if (Utility.checkProduct(context, list.get(position).getTestCode())) {
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            holder.binding.tvAddtoCart.setText(R.string.added);
            holder.binding.tvAddtoCart.setGravity(Gravity.CENTER);
            holder.binding.ivAdd.setVisibility(View.GONE);
            holder.binding.tvAddtoCart.setPadding(0, 0, 0, 0);
        }
        try {
            // The plural is chosen from the parsed count: "1" gives "1 Parameter" and "3" gives "3
            // Parameters"; a value that does not parse as an integer falls to the catch and is
            // shown with "Parameters".
            if (Integer.parseInt(list.get(position).getParameters()) > 1)
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
            else
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameter");
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
        }
        holder.binding.tvMRP.setText("\u20B9" + list.get(position).getMrp());
        holder.binding.tvPrice.setText("\u20B9" + list.get(position).getPrice());
        try {
            // MRP and price strings that are equal, ignoring case, hide both the MRP and the
            // discount without any arithmetic.
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);
            } else {
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                double mrp = 0.0, price = 0.0, dis;
                if (Utility.checkforNullorEmpty1(list.get(position).getMrp()))
                    mrp = Double.parseDouble(list.get(position).getMrp());
                if (Utility.checkforNullorEmpty1(list.get(position).getPrice()))
                    price = Double.parseDouble(list.get(position).getPrice());
                dis = mrp - price;
                // The discount is rounded up to a whole percent of MRP: MRP 499 and price 399 give
                // 100*100/499 ≈ 20.04, which ceil makes 21, shown as "21% OFF".
                double result = Math.ceil(dis * 100 / mrp);
                holder.binding.tvDiscount.setText((int) result + "% OFF");
                // A price above MRP gives a negative percentage: MRP 400 and price 500 give -25.
                // In that case both the MRP and the discount are hidden after the text was set.
                if (result < 0.0) {
                    try {
                        holder.binding.tvMRP.setVisibility(View.GONE);
                        holder.binding.tvDiscount.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.binding.tvMRP.setVisibility(View.GONE);
                        holder.binding.tvDiscount.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            // A non-numeric MRP or price lands here after both views were made visible, so they
            // stay shown and the discount text is left unchanged.
            e.printStackTrace();
        }
        // The strike-through flag is ORed in on every bind, so the existing paint flags are kept.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the callback gets the row's current
                // position even if rows have moved since binding.
                listener.onTestClick(holder.getAdapterPosition());
            }
        });
        holder.binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These views are stored before the callback so the listener can update this row's
                // button and icon after adding the test to the cart.
                TestFragment.tvAddCart = holder.binding.tvAddtoCart;
                TestFragment.ivAdd = holder.binding.ivAdd;
                listener.onAddToCartTest(holder.getAdapterPosition());
            }
        });
        holder.binding.tvDetails.setText("Book Now");
        holder.binding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestFragment.tvAddCart = holder.binding.tvAddtoCart;
                TestFragment.ivAdd = holder.binding.ivAdd;
                listener.onBookNowTest(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
