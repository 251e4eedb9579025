/*
 * Groups the priced cart by member. Each row shows the member's name from its PatientListItem and
 * nests a PriceCartDetailAdapter over that member's CartDataItems inside rvList. Rows take no
 * clicks; they are display-only.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.MembersCart.MembersCart;
import com.evrevia.app.databinding.LayoutPricecartBinding;

import java.util.ArrayList;

public class PriceCartAdapter extends RecyclerView.Adapter<PriceCartAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MembersCart> list;

    public PriceCartAdapter(Context context, ArrayList<MembersCart> arrayList) {
        this.context = context;
        this.list = arrayList;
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
    public PriceCartAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new PriceCartAdapter.ViewHolder(LayoutPricecartBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PriceCartAdapter.ViewHolder viewHolder, int i) {
        viewHolder.binding.tvName.setText(this.list.get(i).getPatientListItem().getName());
        // A new detail adapter is built on every bind, so the inner list always reflects the
        // MembersCart at this position. It receives the parent-derived context set in
        // onCreateViewHolder.
        viewHolder.binding.rvList.setAdapter(new PriceCartDetailAdapter(this.context, this.list.get(i).getCartDataItems()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPricecartBinding binding;

        public ViewHolder(LayoutPricecartBinding layoutPricecartBinding) {
            super(layoutPricecartBinding.getRoot());
            this.binding = layoutPricecartBinding;
        }
    }
}
