/*
 * RecyclerView adapter that shows each StoreResponseItem in a caller-supplied list as one
 * LayoutLabBinding row. onCreateViewHolder inflates a row, and onBindViewHolder fills it with the
 * type, name, joined address, locality, phone, today's hours, rating and review count. Taps on the
 * direction view go to the LabListener with the holder's current adapter position. The list is
 * held by reference, and getItemCount reads its size on every call.
 */
package com.evrevia.app.Ui.Lab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Listener.LabListener;
import com.evrevia.app.Ui.Models.NearLabs.StoreResponseItem;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutLabBinding;

import java.util.ArrayList;

public class LabAdapter extends RecyclerView.Adapter<LabAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list object, so changes the caller makes to it show up here once
     * RecyclerView rebinds.
     */
    private ArrayList<StoreResponseItem> list;
    LabListener listener;
    public LabAdapter(Context context, ArrayList<StoreResponseItem> label, LabListener listener) {
        this.context = context;
        this.list = label;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutLabBinding binding;

        public ViewHolder(LayoutLabBinding folderRowBinding) {
            super(folderRowBinding.getRoot());
            this.binding = folderRowBinding;
        }
    }

    /**
     * Every position gets its own view type, so RecyclerView pools holders per position and never
     * recycles a row into a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public LabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced by the parent's context each time a holder is created.
        context = parent.getContext();
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        LayoutLabBinding bind = LayoutLabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(LabAdapter.ViewHolder holder, int position) {
        holder.binding.tvType.setText(list.get(position).getLocationType());
        // Address parts are gathered in a fixed order, and a part is added only when
        // checkforNullorEmpty returns true. For example, with only "12 Main St" and "560001"
        // passing, the text is "12 Main St, 560001".
        ArrayList stringList = new ArrayList<>();
        if (Utility.checkforNullorEmpty(list.get(position).getAddress())) {
            stringList.add(list.get(position).getAddress());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAddress1())) {
            stringList.add(list.get(position).getAddress1());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAddress2())) {
            stringList.add(list.get(position).getAddress2());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAddress3())) {
            stringList.add(list.get(position).getAddress3());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAddress4())) {
            stringList.add(list.get(position).getAddress4());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getLocality())) {
            stringList.add(list.get(position).getLocality());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getSubLocality())) {
            stringList.add(list.get(position).getSubLocality());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getAdministrativeArea())) {
            stringList.add(list.get(position).getAdministrativeArea());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getPostalCode())) {
            stringList.add(list.get(position).getPostalCode());
        }
        // Holds the sub-locality followed by the locality, the reverse of their order in the
        // address list.
        ArrayList locality = new ArrayList<>();
        if (Utility.checkforNullorEmpty(list.get(position).getSubLocality())) {
            locality.add(list.get(position).getSubLocality());
        }
        if (Utility.checkforNullorEmpty(list.get(position).getLocality())) {
            locality.add(list.get(position).getLocality());
        }
        holder.binding.tvName.setText(list.get(position).getStoreBusinessName());
        holder.binding.tvAddress.setText(TextUtils.join(", ", stringList));
        holder.binding.tvCall.setText(list.get(position).getContact_Number());
        holder.binding.tvLocality.setText(TextUtils.join(", ", locality));
        // Picks the hours field that matches the current day name, compared ignoring case. If no
        // name matches, tvTimings keeps the text it already had.
        if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Monday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getMondayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Tuesday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getTuesdayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Wednesday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getWednesdayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Thursday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getThursdayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Friday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getFridayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Saturday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getSaturdayHours()));
        } else if (DateTimeUtil.getCurrentDay().equalsIgnoreCase("Sunday")) {
            holder.binding.tvTimings.setText(Utility.convertTimings(list.get(position).getSundayHours()));
        }
        holder.binding.llDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than the position at bind time,
                // so later shifts are reflected. RecyclerView reports -1 (NO_POSITION) if the
                // holder is no longer bound.
                listener.onDirectionClick(holder.getAdapterPosition());
            }
        });
        // A rating that fails to parse jumps to the catch, which hides the rating views.
        try{
            if (Utility.checkforNullorEmpty(list.get(position).getAverage_Rating())) {
                // A stored value of "3.2" becomes ceil(6.4) / 2 = 3.5, and the row shows "(3.5)".
                Double value = roundByHalf(Double.parseDouble(list.get(position).getAverage_Rating()));

                holder.binding.tvRatings.setText("(" + value + ")");
                // The rounded Double is turned into a float by parsing its string form.
                holder.binding.ratingbar.setRating(Float.parseFloat(value.toString()));
                holder.binding.tvRatings.setVisibility(View.VISIBLE);
                holder.binding.ratingbar.setVisibility(View.VISIBLE);
            } else {
                // A rating that is absent or fails the check hides both rating views.
                holder.binding.tvRatings.setVisibility(View.GONE);
                holder.binding.ratingbar.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.binding.tvRatings.setVisibility(View.GONE);
            holder.binding.ratingbar.setVisibility(View.GONE);
        }
        if (Utility.checkforNullorEmpty(list.get(position).getTotal_Reviews())) {
            // The count string is shown as-is with " Google Reviews" appended, without being
            // parsed.
            holder.binding.tvReviews.setText(list.get(position).getTotal_Reviews() + " Google Reviews");
            holder.binding.tvReviews.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvReviews.setVisibility(View.GONE);
        }

    }
    // Rounds up to the nearest multiple of 0.5.
    public static double roundByHalf(double x) {
        // Doubling, taking the ceiling and halving rounds up to a multiple of 0.5. For example,
        // 4.1 becomes 9 / 2 = 4.5, 4.0 stays 4.0, and -1.2 becomes -2 / 2 = -1.0.
        return Math.ceil(x * 2) / 2;
    }
    @Override
    public int getItemCount() {
        // Reads the live list size on each call, so the list passed to the constructor must not be
        // null.
        return list.size();
    }
}
