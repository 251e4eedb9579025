/*
 * Binds HitsItem search results into LayoutSearchBinding rows that show the title, the parameter
 * count, the joined parameter names and a type badge, and reports row taps to SearchListener by
 * adapter position. It keeps no selection or cart state; each bind reads only the item at that
 * position.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Listener.SearchListener;
import com.evrevia.app.Ui.Models.SearchTestPackage.HitsItem;
import com.evrevia.app.Ui.Models.SearchTestPackage.ParameterItem;
import com.evrevia.app.databinding.LayoutSearchBinding;

import java.util.ArrayList;

public class SearchNewAdapter extends RecyclerView.Adapter<SearchNewAdapter.ViewHolder> {
    private ArrayList<HitsItem> list;
    private Context context;

    SearchListener listener;

    public SearchNewAdapter(Context mContext, ArrayList<HitsItem> list,
                            SearchListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public SearchNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent because binds use it to load the badge drawables and colors.
        context = parent.getContext();
        LayoutSearchBinding binding = LayoutSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchNewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final SearchNewAdapter.ViewHolder holder, final int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        // The count comes from getParametersCount, not from the size of the parameter list below.
        holder.binding.tvCount.setText("(" + list.get(position).getParametersCount() + ")");

        // Element names are kept in order, so items named Hb and WBC give "Parameters: Hb, WBC",
        // and an empty list gives "Parameters: NA".
        ArrayList<ParameterItem> parameters = list.get(position).getParameters();
        ArrayList<String> items = new ArrayList<>();
        for (ParameterItem i : parameters) {
            items.add(i.getElementName());
        }

        if (items.size() > 0)
            holder.binding.tvParams.setText("Parameters: " + TextUtils.join(", ", items));
        else
            holder.binding.tvParams.setText("Parameters: NA");

        // Item type "2", compared ignoring case, is labeled a package with the yellow badge and
        // theme-colored text. Every other value is labeled a test with the blue badge and white
        // text. Both branches set text, background and color, so a reused row never keeps the
        // other badge.
        if (list.get(position).getItemType().equalsIgnoreCase("2")) {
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
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                listener.onClick(holder.getAdapterPosition());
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
        // Every position gets its own view type, so holders are only reused for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutSearchBinding binding;

        public ViewHolder(LayoutSearchBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
