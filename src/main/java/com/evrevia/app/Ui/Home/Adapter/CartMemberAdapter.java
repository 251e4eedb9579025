/*
 * Lists family members as selectable cart rows. Each row shows the name, a relation label mapped
 * from a numeric code, the mobile number, a gender icon and a "gender, age yrs" line. Edit and
 * check taps go to the CartMemberListener with the row's adapter position at the moment of the
 * tap. A check tap first flips the holder's flag and its own drawables, then notifies the
 * listener.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Listener.CartMemberListener;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutCartmemberBinding;

import java.util.ArrayList;

public class CartMemberAdapter extends RecyclerView.Adapter<CartMemberAdapter.ViewHolder> {
    private Context context;
    CartMemberListener listener;
    private ArrayList<PatientListItem> list;

    public CartMemberAdapter(Context context, ArrayList<PatientListItem> list, CartMemberListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
    public CartMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the parent's context; the check listener later
        // loads its drawables through this field.
        this.context = viewGroup.getContext();
        LayoutCartmemberBinding inflate = LayoutCartmemberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CartMemberAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final CartMemberAdapter.ViewHolder viewHolder, final int i) {
        String str;
        viewHolder.binding.tvTitle.setText(this.list.get(i).getName());
        // Code 7 is Self and codes 1 to 6 are Father, Mother, Spouse, Son, Daughter and Family.
        // Any other code, or a value that fails the check, leaves tvType's existing text
        // untouched.
        if (Utility.checkforNullorEmpty(this.list.get(i).getRelation())) {
            if (this.list.get(i).getRelation().equalsIgnoreCase("7")) {
                viewHolder.binding.tvType.setText("Self");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("1")) {
                viewHolder.binding.tvType.setText("Father");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("2")) {
                viewHolder.binding.tvType.setText("Mother");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("3")) {
                viewHolder.binding.tvType.setText("Spouse");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("4")) {
                viewHolder.binding.tvType.setText("Son");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("5")) {
                viewHolder.binding.tvType.setText("Daughter");
            } else if (this.list.get(i).getRelation().equalsIgnoreCase("6")) {
                viewHolder.binding.tvType.setText("Family");
            }
        }
        viewHolder.binding.tvMobileNo.setText(this.list.get(i).getMobile());
        // str becomes the prefix of the age line. Code 1 gives Male with the male icon and code 2
        // gives Female with the female icon; anything else gives an empty prefix and leaves the
        // icon unchanged.
        if (Utility.checkforNullorEmpty(this.list.get(i).getGender())) {
            if (this.list.get(i).getGender().equalsIgnoreCase("1")) {
                viewHolder.binding.ivGender.setImageResource(R.drawable.male_s);
                str = "Male";
            } else if (this.list.get(i).getGender().equalsIgnoreCase("2")) {
                viewHolder.binding.ivGender.setImageResource(R.drawable.female_s);
                str = "Female";
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        // Only the first ten characters of the birthdate reach getAge, so any text after them is
        // dropped. A shorter string throws, the exception is logged here, and tvGender keeps its
        // old text. With gender code 1 the line reads "Male, N yrs"; with no gender it reads ", N
        // yrs".
        try {
            if (Utility.checkforNullorEmpty(this.list.get(i).getBirthdate())) {
                viewHolder.binding.tvGender.setText(str + ", " + StringUtil.getAge(this.list.get(i).getBirthdate().substring(0, 10)) + " yrs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind, so the listener
                // gets the row's place after any moves.
                CartMemberAdapter.this.listener.onMemberEditClick(viewHolder.getAdapterPosition());
            }
        });
        // The checked state lives on the holder, so it survives rebinds along with the view. The
        // listener gets the same onMemberSelect call whether the tap checks or unchecks.
        final boolean[] isChecked = viewHolder.isChecked;
        viewHolder.binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChecked[0]) {
                    isChecked[0] = false;
                    viewHolder.binding.ivCheck.setImageDrawable(null);
                    viewHolder.binding.ivCheck.setBackground(CartMemberAdapter.this.context.getResources().getDrawable(R.drawable.custom_et_bg6));
                } else {
                    isChecked[0] = true;
                    viewHolder.binding.ivCheck.setImageResource(R.drawable.check);
                    viewHolder.binding.ivCheck.setBackground(CartMemberAdapter.this.context.getResources().getDrawable(R.drawable.custom_select));
                }
                CartMemberAdapter.this.listener.onMemberSelect(viewHolder.getAdapterPosition());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutCartmemberBinding binding;
        /**
         * A one-element array lets the anonymous click listener flip the flag through a final
         * reference. Every new holder starts unchecked.
         */
        final boolean[] isChecked = {false};

        public ViewHolder(LayoutCartmemberBinding layoutCartmemberBinding) {
            super(layoutCartmemberBinding.getRoot());
            this.binding = layoutCartmemberBinding;
        }
    }
}
