/*
 * Renders FAQ items in the newer row layout, with HTML question and answer text, a tap-to-expand
 * answer, and a divider under every row except the last. onCreateViewHolder inflates a
 * LayoutFaqnewBinding row, and onBindViewHolder fills it by position from the list passed to the
 * constructor. The list is held by reference, so its size at bind time decides which row counts as
 * last.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.PackageDetail.FAQItem;
import com.evrevia.app.databinding.LayoutFaqnewBinding;

import java.util.ArrayList;

public class FAQNewAdapter extends RecyclerView.Adapter<FAQNewAdapter.ViewHolder> {

    private ArrayList<FAQItem> list;
    private Context context;

    public FAQNewAdapter(Context context, ArrayList<FAQItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutFaqnewBinding binding = LayoutFaqnewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both fields go through Html.fromHtml, so markup in the text is shown as formatting.
        holder.binding.tvTitle.setText(Html.fromHtml(list.get(position).getQuestion()));
        holder.binding.tvDescription.setText(Html.fromHtml(list.get(position).getAnswer()));
        holder.binding.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility of the answer is the only record of whether a row is open. A tap on
                // an open row collapses it with the arrow at 90 degrees, and a tap on a closed row
                // opens it at -90.
                if(holder.binding.tvDescription.getVisibility() == View.VISIBLE){
                    holder.binding.tvDescription.setVisibility(View.GONE);
                    holder.binding.ivDetails.setRotation(90);
                }else{
                    holder.binding.tvDescription.setVisibility(View.VISIBLE);
                    holder.binding.ivDetails.setRotation(-90);
                }
            }
        });

        // Hide the divider under the last item
        if(position == list.size()-1){
            holder.binding.view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a bound holder, including its hidden divider and
     * toggle state, is never reused for another item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutFaqnewBinding binding;
        public ViewHolder(LayoutFaqnewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
