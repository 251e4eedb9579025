/*
 * Binds a list of PatientListItem records to RecyclerView rows inflated from the member layout,
 * showing name, a relation label, mobile number, a gender icon and an age line. onCreateViewHolder
 * inflates a binding that the ViewHolder keeps, and onBindViewHolder reads the item at the given
 * position to fill that binding's views. Edit taps go to the MemberListener given at construction,
 * with the row's current adapter position.
 */
package com.evrevia.app.Ui.Members.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Members.Listener.MemberListener;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutMemberBinding;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied, so the caller's later changes show up here; the caller must
     * notify the adapter after changing it, because getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<PatientListItem> list;
    MemberListener listener;


    public MemberAdapter(Context context, ArrayList<PatientListItem> data ,MemberListener listener) {
        list = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the RecyclerView pool hands a recycled holder
        // back only to the same position, and one member's row settings never carry over to
        // another member.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutMemberBinding binding = LayoutMemberBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.tvTitle.setText(list.get(position).getName());

        // Relation codes map to fixed labels, for example "3" gives Spouse and "7" gives Self; any
        // other code leaves tvType with the text it already had.
        if (Utility.checkforNullorEmpty(list.get(position).getRelation())) {
            if (list.get(position).getRelation().equalsIgnoreCase("7")) {
                holder.binding.tvType.setText("Self");
            } else if (list.get(position).getRelation().equalsIgnoreCase("1")) {
                holder.binding.tvType.setText("Father");
            } else if (list.get(position).getRelation().equalsIgnoreCase("2")) {
                holder.binding.tvType.setText("Mother");
            } else if (list.get(position).getRelation().equalsIgnoreCase("3")) {
                holder.binding.tvType.setText("Spouse");
            } else if (list.get(position).getRelation().equalsIgnoreCase("4")) {
                holder.binding.tvType.setText("Son");
            } else if (list.get(position).getRelation().equalsIgnoreCase("5")) {
                holder.binding.tvType.setText("Daughter");
            } else if (list.get(position).getRelation().equalsIgnoreCase("6")) {
                holder.binding.tvType.setText("Family");
            }
        }
        holder.binding.tvMobileNo.setText(list.get(position).getMobile());


        // Stays empty when gender is missing or is neither "1" nor "2". In that case no icon is
        // set and the age line starts with a comma, for example ", 34 yrs".
        String genderTxt = "";
        if (Utility.checkforNullorEmpty(list.get(position).getGender())) {
            if (list.get(position).getGender().equalsIgnoreCase("1")) {
                holder.binding.ivGender.setImageResource(R.drawable.male_s);
                genderTxt = "Male";
            } else if (list.get(position).getGender().equalsIgnoreCase("2")) {
                holder.binding.ivGender.setImageResource(R.drawable.female_s);
                genderTxt = "Female";
            }
        }

        // Only the first ten characters of the birthdate go to StringUtil.getAge. A birthdate
        // shorter than ten characters makes substring throw, and the catch leaves tvGender
        // unchanged instead of failing the bind.
        try {
            if (Utility.checkforNullorEmpty(list.get(position).getBirthdate())) {
                holder.binding.tvGender.setText(genderTxt + ", " + StringUtil.getAge(list.get(position).getBirthdate().substring(0,10)) + " yrs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than using the bound position, so the
                // listener gets the row's current place if items moved after binding.
                listener.onMemberClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size with no null check, so the list passed in must
        // not be null.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated view binding for the row layout; onBindViewHolder reaches every view through
         * it.
         */
        LayoutMemberBinding binding;

        public ViewHolder(LayoutMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
