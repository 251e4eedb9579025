/*
 * Binds OrdersItem rows into the shared order layout and splits on order type. Offline orders show
 * a registration date and a test count taken from their order details, and their reorder and
 * details links are hidden. Other orders show the update date and package and test counts, and
 * they forward details and reorder taps to the OrdersListener. When an item's track URL passes the
 * check, the track link opens TrackActivity with that URL. The list is kept by reference, and
 * positions serve as both item ids and view types.
 */
package com.evrevia.app.Ui.Orders.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Models.Order.OrdersItem;
import com.evrevia.app.Ui.Orders.Listener.OrdersListener;
import com.evrevia.app.Ui.Orders.TrackActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutOrderBinding;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private ArrayList<OrdersItem> list;
    private Context context;
    OrdersListener listener;

    public OrdersAdapter(Context applicationContext, ArrayList<OrdersItem> orderList, OrdersListener listener) {
        this.context = applicationContext;
        this.list = orderList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The track click later uses this context from the parent to start TrackActivity, in place
        // of the context given to the constructor.
        context = parent.getContext();
        LayoutOrderBinding binding = LayoutOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.binding.tvOrderId.setText("OrderId " + list.get(position).getOrderNumber());
        // Any failure while reading the track URL or wiring its link is printed and skipped, so
        // the rest of the row still binds.
        try {
            if (Utility.checkforNullorEmpty(list.get(position).getTrack_url())) {
                holder.binding.tvTrack.setVisibility(View.VISIBLE);
                // Copied to a local so the click listener keeps the URL from this bind; a later
                // rebind sets a new listener with its own URL.
                String finalTrackUrl = list.get(position).getTrack_url();
                holder.binding.tvTrack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, TrackActivity.class);
                        // TrackActivity receives the URL under the AppConstants.TRACK_URL extra
                        // key.
                        intent.putExtra(AppConstants.TRACK_URL, finalTrackUrl);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.binding.tvTrack.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order type is compared ignoring case, so "Offline" or "OFFLINE" also takes this
        // branch.
        if (list.get(position).getOrderType().equalsIgnoreCase("offline")) {
            holder.binding.tvStatus.setText("Offline");
            // Offline rows take their date from the patient registration date; the first ten
            // characters are parsed as MM/dd/yyyy and shown as dd MMM yyyy.
            holder.binding.tvDate.setText("Placed on " + DateTimeUtil.convertDate(list.get(position).getPatientRegDate().substring(0, 10), "MM/dd/yyyy", "dd MMM yyyy"));
            holder.binding.tvReorder.setVisibility(View.GONE);
            holder.binding.tvOrderDetails.setVisibility(View.GONE);
            holder.binding.viewLine.setVisibility(View.GONE);
            // A failure while counting order details, such as a null list, hides tvParams instead
            // of ending the bind.
            try {
                int tests = 0;
                if (list.get(position).getOrderDetails().size() > 0) {
                    tests = list.get(position).getOrderDetails().size();
                }
                String testCount = "";
                // Offline rows count only detail entries: three entries give "3 Tests", and with
                // none the label stays "".
                if (tests > 0) {
                    if (tests > 1) {
                        testCount = tests + " Tests";
                    } else {
                        testCount = tests + " Test";
                    }
                }
                if (Utility.checkforNullorEmpty(testCount)) {
                    holder.binding.tvParams.setText(testCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.binding.tvParams.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvStatus.setText("Online");
            // Online rows use updated_at instead; a value shorter than ten characters throws
            // StringIndexOutOfBoundsException, since this line is outside any try.
            holder.binding.tvDate.setText("Placed on " + DateTimeUtil.convertDate(list.get(position).getUpdated_at().substring(0, 10), "MM/dd/yyyy", "dd MMM yyyy"));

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
            // Uses the same labelling with packages added: 1 package and 4 tests give "1 Package"
            // and "4 Tests", which are joined below as "1 Package, 4 Tests".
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

            if (Utility.checkforNullorEmpty(packageCount) && Utility.checkforNullorEmpty(testCount)) {
                holder.binding.tvParams.setText(packageCount + ", " + testCount);
            } else if (Utility.checkforNullorEmpty(packageCount) && !Utility.checkforNullorEmpty(testCount)) {
                holder.binding.tvParams.setText(packageCount);
            } else if (!Utility.checkforNullorEmpty(packageCount) && Utility.checkforNullorEmpty(testCount)) {
                holder.binding.tvParams.setText(testCount);
            }
            // Only online rows get these listeners; the position is read with getAdapterPosition
            // at tap time and can be RecyclerView.NO_POSITION if the holder was removed.
            holder.binding.tvOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOrdersClick(holder.getAdapterPosition());
                }
            });

            holder.binding.tvReorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReordersClick(holder.getAdapterPosition());
                }
            });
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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutOrderBinding binding;

        public ViewHolder(LayoutOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
