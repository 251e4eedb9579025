/*
 * Binds PackageItem rows into LayoutPackageBinding cards that show the name, the parameter count,
 * an image, the prices and a discount, plus add-to-cart, book-now and compare controls. Cart state
 * comes from Utility.checkProduct on each bind. Compare selection lives in the static
 * TestsFragment.compareIds and comparePackages lists; the checkbox listener edits them and every
 * bind reads them back. Row, cart and book taps go to PackageListener by adapter position, and
 * compare changes also go to PackageCompareListener.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.TestsFragment;
import com.evrevia.app.Ui.Listener.PackageCompareListener;
import com.evrevia.app.Ui.Listener.PackageListener;
import com.evrevia.app.Ui.Models.Package.PackageItem;
import com.evrevia.app.base.util.PicassoTrustAll;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutPackageBinding;

import java.util.ArrayList;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.ViewHolder> {
    private ArrayList<PackageItem> list;
    private Context context;

    PackageListener listener;
    PackageCompareListener packageCompareListener;

    public PackagesAdapter(Context context, ArrayList<PackageItem> list,
                           PackageListener listener, PackageCompareListener packageCompareListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.packageCompareListener = packageCompareListener;
    }

    @Override
    public PackagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor context with the parent's, which binds then use for the cart
        // check, Picasso and the toast.
        context = parent.getContext();
        LayoutPackageBinding binding = LayoutPackageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PackagesAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final PackagesAdapter.ViewHolder holder, final int position) {
        holder.binding.tvName.setText(list.get(position).getTestName());
        // Checked state is rebuilt from the static list on each bind, so a reused row reflects the
        // item it now shows rather than the one it held before.
        if (TestsFragment.compareIds.contains(list.get(position).getTestCode()))
            holder.binding.chkCompare.setChecked(true);
        else
            holder.binding.chkCompare.setChecked(false);

        // Items in the cart get the grey background and the literal "Added". Other items get the
        // background and text the holder captured at inflation. Only these two properties change
        // here, so nothing else needs restoring.
        if (Utility.checkProduct(context, list.get(position).getTestCode())) {
            holder.binding.tvAddtoCart.setBackgroundResource(R.drawable.custom_grey_bg);
            holder.binding.tvAddtoCart.setText("Added");
        } else {
            holder.binding.tvAddtoCart.setBackground(holder.addBackground);
            holder.binding.tvAddtoCart.setText(holder.addText);
        }
        try {
            // "8" gives "8 Parameters", "1" or "0" the singular, and any value Integer.parseInt
            // rejects is caught and shown with the plural.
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
        // dummybanner stays in ivImage until the detail image loads.
        PicassoTrustAll.getInstance(context).load(list.get(position).getApp_detailimg()).placeholder(R.drawable.dummybanner).into(holder.binding.ivImage);
        try {
            // Equal MRP and price strings hide the MRP and the discount. Otherwise, MRP 1500 and
            // price 1200 give ceil(300 * 100 / 1500) = 20, shown as "20% OFF". A price above MRP
            // gives a negative value, and the labels are hidden. A null MRP or a non-numeric
            // string throws, and the catch hides both.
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
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvMRP.setVisibility(View.GONE);
            holder.binding.tvDiscount.setVisibility(View.GONE);
        }
        // OR keeps the strike-through on across rebinds without dropping other flags.
        holder.binding.tvMRP.setPaintFlags(holder.binding.tvMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read when tapped, so it matches the row's current place.
                listener.onPackageClick(holder.getAdapterPosition());
            }
        });
        holder.binding.tvAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cart view goes into TestsFragment before the callback; the book-now tap
                // passes just the position.
                TestsFragment.tvAddCart = holder.binding.tvAddtoCart;
                listener.onAddToCartPackage(holder.getAdapterPosition());
            }
        });
        holder.binding.tvBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookNowPackage(holder.getAdapterPosition());
            }
        });

        // Checking stores the code and the name once each while fewer than four codes are held. A
        // fifth check unchecks the box, which re-enters here with isChecked false, removes nothing
        // and calls onCompare, and then the toast shows. Unchecking removes both entries.
        holder.binding.chkCompare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (TestsFragment.compareIds.size() < 4) {
                        if (!TestsFragment.compareIds.contains(list.get(position).getTestCode())) {
                            TestsFragment.compareIds.add(list.get(position).getTestCode());
                            if (!TestsFragment.comparePackages.contains(list.get(position).getTestName()))
                                TestsFragment.comparePackages.add(list.get(position).getTestName());
                        }
                    } else {
                        holder.binding.chkCompare.setChecked(false);
                        ToastUtil.showToastLong(context, "Maximum 4 packages can be compared.");
                    }
                } else {
                    if (TestsFragment.compareIds.contains(list.get(position).getTestCode())) {
                        TestsFragment.compareIds.remove(list.get(position).getTestCode());
                        if (TestsFragment.comparePackages.contains(list.get(position).getTestName()))
                            TestsFragment.comparePackages.remove(list.get(position).getTestName());
                    }
                }
                // Reached after every change, including refused ones.
                packageCompareListener.onCompare(holder.getAdapterPosition());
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
        // A distinct view type per position means holders are never shared across positions by the
        // recycled pool.
        return position;
    }

    /**
     * Keeps the cart button's inflated background and text so onBindViewHolder can put them back
     * after a row showed "Added".
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPackageBinding binding;
        private final Drawable addBackground;
        private final CharSequence addText;

        public ViewHolder(LayoutPackageBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            addBackground = viewBinding.tvAddtoCart.getBackground();
            addText = viewBinding.tvAddtoCart.getText();
        }
    }
}
