/*
 * Shows patient names as selectable cards and hands the selected patient's visit list to the
 * ReportListener. Each bind appends the card's root view to patientlist and sets a click handler.
 * A click reports that row's data, clears the highlight on every collected card, then highlights
 * the clicked card. Row 0 is selected automatically on its first bind, and initialSelectionDone
 * keeps that from repeating.
 */
package com.evrevia.app.Ui.Reports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Report.PatientItem;
import com.evrevia.app.Ui.Reports.Listener.ReportListener;
import com.evrevia.app.databinding.LayoutPatientCardBinding;

import java.util.ArrayList;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PatientItem> list;
    ReportListener listener;

    /**
     * Card root views in bind order, walked by the click handler to reset highlights. A rebound
     * view is appended again, so entries can repeat; that only resets the same card twice.
     */
    private ArrayList<View> patientlist = new ArrayList<>();

    /** Set once row 0 has been highlighted and reported on its first bind. */
    private boolean initialSelectionDone = false;

    public PatientAdapter(Context context, ArrayList<PatientItem> list,ReportListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();

        LayoutPatientCardBinding layoutPatientCardBinding = LayoutPatientCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(layoutPatientCardBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        holder.binding.tvName.setText(list.get(position).getName());
        patientlist.add(holder.binding.getRoot());

        // Row 0 is highlighted and reported on its first bind only, so the first patient's data
        // reaches the listener as soon as the list is shown.
        if (position==0 && !initialSelectionDone){
            initialSelectionDone = true;
            listener.onPatientClick(list.get(position).getData());
            holder.binding.llView.setBackgroundResource(R.drawable.curved_bg_red);
            holder.binding.ivIcon.setImageResource(R.drawable.profile_select_iconn);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPatientClick(list.get(position).getData());
                // Background resource 0 removes the drawable, so after this loop no collected card
                // is highlighted and the clicked card below ends up as the only one.
                for (View item:patientlist){

                    LinearLayout ll = item.findViewById(R.id.llView);
                    ImageView imageView = item.findViewById(R.id.ivIcon);

                      ll.setBackgroundResource(0);
                      imageView.setImageResource(R.drawable.profile_unselect_icon);

                }
                holder.binding.llView.setBackgroundResource(R.drawable.curved_bg_red);
                holder.binding.ivIcon.setImageResource(R.drawable.profile_select_icon);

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

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only at the same position. For example, a holder bound at position 2 is never rebound at
     * position 5, so the position captured by the click handler keeps matching its row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the generated binding so bind code reaches tvName, llView and ivIcon without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutPatientCardBinding binding;

        public ViewHolder(LayoutPatientCardBinding slog) {
            super(slog.getRoot());
            binding = slog;

        }
    }





}
