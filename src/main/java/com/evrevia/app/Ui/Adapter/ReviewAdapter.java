/*
 * Shows customer feedback in a RecyclerView, one card per FeedbackItem with the reviewer's name
 * and review text. Cards alternate between two background colours by position. Rows are filled in
 * onBindViewHolder from the list given to the constructor.
 */
package com.evrevia.app.Ui.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Listener.ReviewListener;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackItem;
import com.evrevia.app.databinding.LayoutReviewBinding;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FeedbackItem> list;
    ReviewListener listener;

    public ReviewAdapter(Context context, ArrayList<FeedbackItem> list, ReviewListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's, and onBindViewHolder uses it to look up
        // the card colours, so a holder must be created before any bind.
        context = parent.getContext();
        LayoutReviewBinding labelBinding = LayoutReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(labelBinding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Even positions get color3 and odd ones color1, so rows 0, 1 and 2 read color3, color1,
        // color3. The colour is set on every bind rather than left to the layout.
        if (position % 2 == 0) {
            holder.binding.cvView.setCardBackgroundColor(context.getResources().getColor(R.color.color3));

        }else {
            holder.binding.cvView.setCardBackgroundColor(context.getResources().getColor(R.color.color1));
        }
        holder.binding.tvName.setText(list.get(position).getName());
        holder.binding.tvReview.setText(list.get(position).getDetails());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own holder type, so holders are
        // never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutReviewBinding binding;

        public ViewHolder(LayoutReviewBinding labelBinding) {
            super(labelBinding.getRoot());
            this.binding = labelBinding;
        }
    }


}
