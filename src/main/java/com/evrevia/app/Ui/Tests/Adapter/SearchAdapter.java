/*
 * RecyclerView adapter that binds each SearchItem of a caller-owned list into an inflated
 * LayoutSearchBinding row and passes row taps to a SearchListener by position. The list is held by
 * reference, so the rows reflect a change to it only after the caller notifies the adapter.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Listener.SearchListener;
import com.evrevia.app.Ui.Models.Search.SearchItem;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutSearchBinding;

import java.util.ArrayList;

/**
 * Rows for the Package/TopSearchV2 results (SearchItem), drawn on the same row as SearchNewAdapter.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * on every call, so it must not be null.
     */
    private ArrayList<SearchItem> list;
    private Context context;

    SearchListener listener;

    public SearchAdapter(Context mContext, ArrayList<SearchItem> list, SearchListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. onBindViewHolder uses this context
        // to load the badge drawable and colours.
        context = parent.getContext();
        LayoutSearchBinding binding = LayoutSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final SearchAdapter.ViewHolder holder, final int position) {
        SearchItem item = list.get(position);
        holder.binding.tvTitle.setText(item.getTestName());
        // Wraps the parameter count in brackets, so 12 shows as "(12)". If getParameters returns
        // null, the row prints "(null)".
        holder.binding.tvCount.setText("(" + item.getParameters() + ")");
        // The check is used here as "has a value": when it passes the component text is shown,
        // otherwise the row shows "Parameters: NA".
        if (Utility.checkforNullorEmpty(item.getComponent()))
            holder.binding.tvParams.setText("Parameters: " + item.getComponent());
        else
            holder.binding.tvParams.setText("Parameters: NA");

        // isPackage counts as a package for "1" or "true" in any case; any other value, null
        // included, is drawn as a Test. Both branches set the text, background and colour, so a
        // recycled row never keeps the other type's styling.
        if ("1".equals(item.getIsPackage()) || "true".equalsIgnoreCase(item.getIsPackage())) {
            holder.binding.tvType.setText("Package");
            holder.binding.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow1));
            holder.binding.tvType.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.binding.tvType.setText("Test");
            holder.binding.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_blue));
            holder.binding.tvType.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct after inserts or removals. It can be NO_POSITION (-1) while the
                // row is being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutSearchBinding binding;

        public ViewHolder(LayoutSearchBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
