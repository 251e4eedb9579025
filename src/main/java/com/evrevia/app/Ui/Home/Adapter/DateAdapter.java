/*
 * Renders date strings in dd-MM-yyyy form as tiles showing the day number, weekday and month, and
 * lets one tile be highlighted at a time. Every bound root view is collected in views. A tap
 * repaints all of them to black text on the plain background, then paints the tapped tile white on
 * blue and reports its adapter position to the DateListener. The highlight exists only in the
 * views, so the listener's index is the only record of the choice.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Listener.DateListener;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.databinding.LayoutDateBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    /**
     * Binding appends to this list and the click handler walks it to reset every tile. A root that
     * is bound more than once is listed more than once, which only repeats its reset.
     */
    ArrayList<View> views = new ArrayList<>();
    private Context context;
    DateListener listener;
    private ArrayList<String> list;

    public DateAdapter(Context context, ArrayList<String> arrayList, DateListener dateListener) {
        this.context = context;
        this.list = arrayList;
        this.listener = dateListener;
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
    public DateAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new DateAdapter.ViewHolder(LayoutDateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final DateAdapter.ViewHolder viewHolder, int i) {
        // The same stored string is parsed three times with the input pattern dd-MM-yyyy. It is
        // then formatted as the two-digit day, the short weekday name and the short month name.
        viewHolder.binding.tvDate.setText(DateTimeUtil.convertDate(this.list.get(i), "dd-MM-yyyy", "dd"));
        viewHolder.binding.tvDay.setText(DateTimeUtil.convertDate(this.list.get(i), "dd-MM-yyyy", "EEE"));
        viewHolder.binding.tvMonth.setText(DateTimeUtil.convertDate(this.list.get(i), "dd-MM-yyyy", "MMM"));
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset must run before the highlight; in the other order it would undo the
                // colours of the tapped tile.
                Iterator<View> it = DateAdapter.this.views.iterator();
                while (it.hasNext()) {
                    View next = it.next();
                    TextView textView = (TextView) next.findViewById(R.id.tvDate);
                    TextView textView2 = (TextView) next.findViewById(R.id.tvDay);
                    TextView textView3 = (TextView) next.findViewById(R.id.tvMonth);
                    LinearLayout linearLayout = (LinearLayout) next.findViewById(R.id.llParent);
                    textView.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.black));
                    textView2.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.black));
                    textView3.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.black));
                    linearLayout.setBackgroundResource(R.drawable.bg_black1);
                }
                viewHolder.binding.tvDate.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.white));
                viewHolder.binding.tvDay.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.white));
                viewHolder.binding.tvMonth.setTextColor(DateAdapter.this.context.getResources().getColor(R.color.white));
                viewHolder.binding.llParent.setBackgroundResource(R.drawable.bg_blue1);
                DateAdapter.this.listener.onDateSelect(viewHolder.getAdapterPosition());
            }
        });
        // Registers this tile for the next reset. Only taps set the highlight, so binding paints
        // nothing as selected.
        this.views.add(viewHolder.binding.getRoot());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutDateBinding binding;

        public ViewHolder(LayoutDateBinding layoutDateBinding) {
            super(layoutDateBinding.getRoot());
            this.binding = layoutDateBinding;
        }
    }
}
