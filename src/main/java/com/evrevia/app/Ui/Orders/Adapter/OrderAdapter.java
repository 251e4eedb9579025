/*
 * Shows each OrderItem as one row of the order layout: order number, placed date, a package and
 * test count summary, and a status label, with taps on the details and reorder links passed to the
 * OrderListener. The list is held by reference, so getItemCount reads its current size. Positions
 * serve as both item ids and view types. Clicks report the holder's adapter position at tap time
 * rather than the position that was bound.
 */
package com.evrevia.app.Ui.Orders.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Orders.OrderItem;
import com.evrevia.app.Ui.Orders.Listener.OrderListener;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutOrderBinding;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private ArrayList<OrderItem> list;
    private Context context;
    OrderListener listener;

    public OrderAdapter(Context applicationContext, ArrayList<OrderItem> orderList, OrderListener listener) {
        this.context = applicationContext;
        this.list = orderList;
        this.listener = listener;

    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        LayoutOrderBinding binding = LayoutOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.binding.tvOrderId.setText("OrderId " + list.get(position).getOrderNumber());
        // Only the first ten characters of updatedAt are used, matching the ten-character
        // MM/dd/yyyy input pattern, and they are shown as dd MMM yyyy; a shorter value throws
        // StringIndexOutOfBoundsException, which is not caught here.
        holder.binding.tvDate.setText("Placed on " + DateTimeUtil.convertDate(list.get(position).getUpdatedAt().substring(0, 10), "MM/dd/yyyy", "dd MMM yyyy"));
        // After the size check each count equals its list's size, or zero for an empty list.
        int tests = 0;
        if (list.get(position).getOrderTests().size() > 0) {
            tests = list.get(position).getOrderTests().size();
        }
        int packages = 0;
        if (list.get(position).getOrderPackages().size() > 0) {
            packages = list.get(position).getOrderPackages().size();
        }
        String packageCount = "";
        String testCount = "";
        // Picks the singular or plural word: 2 packages and 1 test give "2 Packages" and "1 Test",
        // which the branch below joins as "2 Packages, 1 Test". A zero count leaves its label as
        // "".
        if (packages > 0) {
            if (packages > 1) {
                packageCount = packages + " Packages";
            } else {
                packageCount = packages + " Package";
            }
        }

        if (tests > 0) {
            if (tests > 1) {
                testCount = tests + " Tests";
            } else {
                testCount = tests + " Test";
            }
        }

        // The text depends on which labels pass Utility.checkforNullorEmpty: if both pass they are
        // joined with a comma, and if only one passes it is shown alone.
        if (Utility.checkforNullorEmpty(packageCount) && Utility.checkforNullorEmpty(testCount)) {
            holder.binding.tvParams.setText(packageCount + ", " + testCount);
        } else if (Utility.checkforNullorEmpty(packageCount) && !Utility.checkforNullorEmpty(testCount)) {
            holder.binding.tvParams.setText(packageCount);
        } else if (!Utility.checkforNullorEmpty(packageCount) && Utility.checkforNullorEmpty(testCount)) {
            holder.binding.tvParams.setText(testCount);
        }

        // Maps the four status constants, compared ignoring case, to display labels, and the
        // processing status is shown as "Pending"; any other status leaves tvStatus unchanged.
        if (list.get(position).getStatus().equalsIgnoreCase(AppConstants.ORDER_STATUS_PROCESSING)) {
            holder.binding.tvStatus.setText("Pending");
        } else if (list.get(position).getStatus().equalsIgnoreCase(AppConstants.ORDER_STATUS_COMPLETED)) {
            holder.binding.tvStatus.setText("Completed");
        } else if (list.get(position).getStatus().equalsIgnoreCase(AppConstants.ORDER_STATUS_CANCELLED)) {
            holder.binding.tvStatus.setText("Cancelled");
        } else if (list.get(position).getStatus().equalsIgnoreCase(AppConstants.ORDER_STATUS_FAILED)) {
            holder.binding.tvStatus.setText("Failed");
        }
        holder.binding.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the link is tapped, so the listener gets the
                // row's current index, or RecyclerView.NO_POSITION (-1) if the holder no longer
                // has one.
                listener.onOrderClick(holder.getAdapterPosition());
            }
        });

        holder.binding.tvReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReorderClick(holder.getAdapterPosition());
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
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutOrderBinding binding;

        public ViewHolder(LayoutOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
