/*
 * Binds TestItem rows into LayoutLabtestBinding cards that show the name, the parameter count, the
 * price and a struck-through MRP with a discount. Row, add-to-cart and book-now taps go to the
 * test callbacks of PackageListener by adapter position. Cart state is read through
 * Utility.checkProduct on every bind. The tapped cart view is handed over through the static
 * TestsFragment.tvAddCart field before the cart callback runs.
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
import com.evrevia.app.Ui.Models.Test.TestItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutLabtestBinding;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    private ArrayList<TestItem> list;
    private Context context;

    PackageListener listener;

    public TestAdapter(Context context, ArrayList<TestItem> list,
                       PackageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public TestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binds use this parent context for Utility.checkProduct.
        context = parent.getContext();
        LayoutLabtestBinding binding = LayoutLabtestBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TestAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final TestAdapter.ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getTestName());

        // In-cart items show the grey background and "Added". Other items get back the background
        // and text captured when the holder was created, so a reused row loses the added look.
        if (Utility.checkProduct(context, list.get(position).getTestCode())) {
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            holder.binding.tvAddtoCart.setText("Added");
        } else {
            holder.binding.tvAddtoCart.setBackground(holder.addToCartBackground);
            holder.binding.tvAddtoCart.setText(holder.addToCartText);
        }
        try {
            // "3" gives "3 Parameters", "1" or "0" the singular, and anything Integer.parseInt
            // rejects lands in the catch with the plural.
            if (Integer.parseInt(list.get(position).getParameters()) > 1) {
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
            } else {
                holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameter");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvParameters.setText(list.get(position).getParameters() + " Parameters");
        }
        holder.binding.tvMRP.setText("₹" + list.get(position).getMrp());
        holder.binding.tvPrice.setText("₹" + list.get(position).getPrice());
        try {
            // Equal strings hide the MRP and the discount. Otherwise ceil rounds up, so MRP 450
            // and price 300 give ceil(33.33) = 34, shown as "34% OFF". A negative result, where
            // the price exceeds the MRP, hides both labels. A null MRP or a parse failure throws,
            // and the outer catch hides them too.
            if (list.get(position).getMrp().equalsIgnoreCase(list.get(position).getPrice())) {
                holder.binding.tvMRP.setVisibility(View.GONE);
                holder.binding.tvDiscount.setVisibility(View.GONE);
            } else {
                holder.binding.tvMRP.setVisibility(View.VISIBLE);
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                double mrp = Utility.checkforNullorEmpty1(list.get(position).getMrp()) ? Double.parseDouble(list.get(position).getMrp()) : 0;
                double price = Utility.checkforNullorEmpty1(list.get(position).getPrice()) ? Double.parseDouble(list.get(position).getPrice()) : 0;
                double discount = Math.ceil((mrp - price) * 100 / mrp);
                holder.binding.tvDiscount.setText((int) discount + "% OFF");
                if (discount < 0) {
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
            e.printStackTrace();
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }
        // The OR leaves other paint flags intact and keeps the strike-through set on repeated
        // binds.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition at tap time gives the row's current index rather than the
                // index it had when bound.
                listener.onTestClick(holder.getAdapterPosition());
            }
        });
        holder.binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores this row's cart view in the static TestsFragment field so it is reachable
                // there during the callback.
                TestsFragment.tvAddCart = holder.binding.tvAddtoCart;
                listener.onAddToCartTest(holder.getAdapterPosition());
            }
        });
        holder.binding.tvBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookNowTest(holder.getAdapterPosition());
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

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps RecyclerView from reusing a holder for any other
        // position.
        return position;
    }

    /**
     * Remembers the cart button's inflated background and text, before any bind changes them, for
     * restoring on items not in the cart.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutLabtestBinding binding;
        Drawable addToCartBackground;
        CharSequence addToCartText;

        public ViewHolder(LayoutLabtestBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            addToCartBackground = viewBinding.tvAddtoCart.getBackground();
            addToCartText = viewBinding.tvAddtoCart.getText();
        }
    }
}
