/*
 * Binds FAQ entries to rows that show a question and answer and toggle the answer on tap. The list
 * reference passed in is read directly, so the activity's later changes to that list appear on the
 * next bind.
 */
package com.evrevia.app.Ui.FAQ;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.FAQ.FaqItem;
import com.evrevia.app.databinding.LayoutFaqrowBinding;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FaqItem> list;

    public FAQAdapter(Context context, ArrayList<FaqItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they identify a slot, not a particular entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context from the parent replaces the one given in the constructor.
        this.context = parent.getContext();
        LayoutFaqrowBinding binding = LayoutFaqrowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.binding.tvQuestion.setText(list.get(position).getQuestion());
        holder1.binding.tvAnswer.setText(list.get(position).getAnswer());

        holder1.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open or closed state lives only in the answer view's visibility; the arrow
                // is turned 90 degrees when closed and -90 when open to match.
                if (holder1.binding.tvAnswer.getVisibility() == View.VISIBLE) {
                    holder1.binding.tvAnswer.setVisibility(View.GONE);
                    holder1.binding.ivArrow.setRotation(90);
                } else {
                    holder1.binding.tvAnswer.setVisibility(View.VISIBLE);
                    holder1.binding.ivArrow.setRotation(-90);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it follows whatever the activity has filled in.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutFaqrowBinding binding;

        public ViewHolder(LayoutFaqrowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
