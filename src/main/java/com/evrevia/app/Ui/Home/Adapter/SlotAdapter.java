/*
 * Shows time slot strings as tappable chips with single selection. Each bound root is recorded in
 * views. A tap resets every recorded chip to black text on bg_black, then paints the tapped chip
 * white on bg_blue and reports its current adapter position to the SlotListener. The strings are
 * displayed as given, without parsing.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Listener.SlotListener;
import com.evrevia.app.databinding.LayoutSlotBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.ViewHolder> {
    /**
     * Binding appends each root to this list and the click handler walks all of them. Only views
     * bound so far get reset.
     */
    ArrayList<View> views = new ArrayList<>();
    private Context context;
    private ArrayList<String> list;
    SlotListener listener;

    public SlotAdapter(Context context, ArrayList<String> arrayList, SlotListener slotListener) {
        this.context = context;
        this.list = arrayList;
        this.listener = slotListener;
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
    public SlotAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new SlotAdapter.ViewHolder(LayoutSlotBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final SlotAdapter.ViewHolder viewHolder, int i) {
        viewHolder.binding.tvTime.setText(this.list.get(i));
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Iterator<View> it = SlotAdapter.this.views.iterator();
                while (it.hasNext()) {
                    // Each entry is a root view, so the chip's TextView is looked up by id rather
                    // than taken from a holder.
                    TextView textView = (TextView) it.next().findViewById(R.id.tvTime);
                    textView.setTextColor(SlotAdapter.this.context.getResources().getColor(R.color.black));
                    textView.setBackgroundResource(R.drawable.bg_black);
                }
                viewHolder.binding.tvTime.setTextColor(SlotAdapter.this.context.getResources().getColor(R.color.white));
                viewHolder.binding.tvTime.setBackgroundResource(R.drawable.bg_blue);
                // The listener is called after the repaint, with the position at tap time. Later
                // binds do not reapply the highlight.
                SlotAdapter.this.listener.onSlotSelect(viewHolder.getAdapterPosition());
            }
        });
        this.views.add(viewHolder.binding.getRoot());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutSlotBinding binding;

        public ViewHolder(LayoutSlotBinding layoutSlotBinding) {
            super(layoutSlotBinding.getRoot());
            this.binding = layoutSlotBinding;
        }
    }
}
