/*
 * Lists the cart's saved addresses on a different layout from the check-circle adapter; selection
 * is a tap on the whole row, and no check views are tracked. Each row shows a type tag and the
 * comma-joined address parts. The tag is replaced by the upper-cased other-address value when
 * Utility.checkforNullorEmpty returns true for that value. Edit taps and row taps report the row's
 * current adapter position to the CartAddressListener.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.CartAddressListener;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutCartaddressnewBinding;

import java.util.ArrayList;

public class CartAddressNewAdapter extends RecyclerView.Adapter<CartAddressNewAdapter.ViewHolder> {
    public ArrayList<ImageView> checks = new ArrayList<>();
    private Context context;
    CartAddressListener listener;
    private ArrayList<AddressListItem> list;

    public CartAddressNewAdapter(Context context, ArrayList<AddressListItem> list, CartAddressListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutCartaddressnewBinding binding = LayoutCartaddressnewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getAddressType must be non-null. This tag is the default and may be overwritten below.
        holder.binding.tvTag.setText(this.list.get(position).getAddressType().toUpperCase());
        // Parts join in the order address1, address2, locality, state, city, pincode, skipping any
        // that the utility check rejects.
        ArrayList<String> temparray = new ArrayList<String>();

        if (Utility.checkforNullorEmpty(this.list.get(position).getAddress1()))
            temparray.add(this.list.get(position).getAddress1());

        if (Utility.checkforNullorEmpty(this.list.get(position).getAddress2()))
            temparray.add(this.list.get(position).getAddress2());

        if (Utility.checkforNullorEmpty(this.list.get(position).getLocality()))
            temparray.add(this.list.get(position).getLocality());

        if (Utility.checkforNullorEmpty(this.list.get(position).getStateName()))
            temparray.add(this.list.get(position).getStateName());

        if (Utility.checkforNullorEmpty(this.list.get(position).getCityName()))
            temparray.add(this.list.get(position).getCityName());

        if (Utility.checkforNullorEmpty(this.list.get(position).getPincode()))
            temparray.add(this.list.get(position).getPincode());

        // When present, the custom value wins over the type; a value "gym" shows "GYM" whatever
        // the type is.
        if (Utility.checkforNullorEmpty(this.list.get(position).getOtherAddressValue()))
            holder.binding.tvTag.setText(this.list.get(position).getOtherAddressValue().toUpperCase());

        // The text is an empty string if no part passed the check.
        holder.binding.tvDescription.setText(TextUtils.join(", ", temparray));

        holder.binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddressEditClick(holder.getAdapterPosition());
            }
        });
        // The whole row, not a separate check icon, triggers selection, while taps on the edit
        // icon go to their own listener.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddressSelect(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutCartaddressnewBinding binding;

        public ViewHolder(LayoutCartaddressnewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
