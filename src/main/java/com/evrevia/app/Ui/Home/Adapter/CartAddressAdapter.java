/*
 * Lists saved addresses for the cart, each with an upper-cased type tag, a comma-joined address
 * line, an edit icon and a selectable check circle. Each bind appends its check ImageView to the
 * public checks list. A check tap resets every collected check to a grey border, marks the tapped
 * one blue, then reports the selection. Edit taps and select taps both pass the row's current
 * adapter position to the CartAddressListener.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Listener.CartAddressListener;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutCartaddressBinding;

import java.util.ArrayList;

public class CartAddressAdapter extends RecyclerView.Adapter<CartAddressAdapter.ViewHolder> {
    /**
     * Grows by one on every bind, so a holder that is bound again appears more than once, and the
     * reset loop simply repeats on it.
     */
    public ArrayList<ImageView> checks = new ArrayList<>();
    private Context context;
    CartAddressListener listener;
    private ArrayList<AddressListItem> list;

    public CartAddressAdapter(Context context, ArrayList<AddressListItem> list, CartAddressListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutCartaddressBinding binding = LayoutCartaddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The address type must be non-null, since toUpperCase is called on it directly.
        holder.binding.tvTag.setText(this.list.get(position).getAddressType().toUpperCase());
        // Parts are added in a fixed order: address1, address2, locality, state, city, pincode.
        // Each is added only when Utility.checkforNullorEmpty returns true for it. If only the
        // locality and pincode pass, the text reads "locality, pincode".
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

        // TextUtils.join yields an empty string when no part was added.
        holder.binding.tvDescription.setText(TextUtils.join(", ", temparray));

        holder.binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddressEditClick(holder.getAdapterPosition());
            }
        });
        holder.binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the image and sets a grey border on every check collected so far, so only
                // the tapped one ends up with the blue border.
                for (ImageView iv : checks) {
                    iv.setImageDrawable(null);
                    iv.setBackground(context.getResources().getDrawable(R.drawable.circle_border_grey));
                }

                holder.binding.ivCheck.setBackground(context.getResources().getDrawable(R.drawable.circle_border_blue));
                // The styling is updated before the listener runs.
                listener.onAddressSelect(holder.getAdapterPosition());
            }
        });
        // Recorded after the listeners are wired, so the next check tap includes this view in the
        // reset.
        checks.add(holder.binding.ivCheck);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemViewType(int position) {
        // The view type equals the position, so RecyclerView never hands this row's holder to a
        // different position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutCartaddressBinding binding;

        public ViewHolder(LayoutCartaddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
