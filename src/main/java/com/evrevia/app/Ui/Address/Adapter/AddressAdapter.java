/*
 * Binds saved addresses to RecyclerView rows. Each row's title is the entry's address type, or its
 * other-address value when that passes the check, and its description is the accepted address
 * parts joined into one line. The edit and delete icons pass the row's current position to an
 * AddressListener, which decides what happens next. The adapter keeps the caller's list reference
 * rather than a copy, so the caller must notify the adapter after changing that list.
 */
package com.evrevia.app.Ui.Address.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Address.Listener.AddressListener;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutAddressBinding;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AddressListItem> list;
    AddressListener listener;

    public AddressAdapter(Context context, ArrayList<AddressListItem> list,AddressListener listener) {
        this.context = context;
        this.list = list;
        this.listener=listener;
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is replaced by the parent's context on every inflation, so the constructor's
        // value lasts only until the first row is created.
        this.context = parent.getContext();
        LayoutAddressBinding binding = LayoutAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.ViewHolder holder, int position) {

        // The address type is set first as the default title, and an accepted other-address value
        // further down overwrites it.
        holder.binding.tvTitle.setText(list.get(position).getAddressType());

        // Parts are added in a fixed order: address lines, locality, state, city, then pincode.
        // For example, address1 "A", city "C" and pincode "P", with every other part rejected by
        // Utility.checkforNullorEmpty, give "A, C, P".
        ArrayList<String> stringList = new ArrayList<String>();

        if (Utility.checkforNullorEmpty(list.get(position).getAddress1()))
        {
            stringList.add(list.get(position).getAddress1());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAddress2()))
        {
            stringList.add(list.get(position).getAddress2());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getLocality()))
        {
            stringList.add(list.get(position).getLocality());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getStateName()))
        {
            stringList.add(list.get(position).getStateName());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getCityName()))
        {
            stringList.add(list.get(position).getCityName());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getPincode()))
        {
            stringList.add(list.get(position).getPincode());
        }

        if (Utility.checkforNullorEmpty(list.get(position).getOtherAddressValue()))
        {
            holder.binding.tvTitle.setText(list.get(position).getOtherAddressValue());
        }

        // TextUtils.join puts the separator only between items, so an entry with no accepted parts
        // shows an empty description.
        String str = TextUtils.join(", ", stringList);
        holder.binding.tvDescription.setText(str);

        holder.binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than captured at bind time, so
                // it reflects moves or removals that happened after binding.
                listener.onAddressClick(holder.getAdapterPosition());
            }
        });

        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes only the position, so the listener must look the entry up in its
                // own list.
                listener.onDelete(holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // rebound at the same position. A new holder is created whenever the pool has none for
        // that position's type.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so that onBindViewHolder reaches the row's views directly.
         */
        LayoutAddressBinding binding;

        public ViewHolder(LayoutAddressBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;


        }
    }

}
