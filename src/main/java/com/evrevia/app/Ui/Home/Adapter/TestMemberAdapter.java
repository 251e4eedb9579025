/*
 * Binds one row per cart member. Each row shows the member's name, a comma-joined summary of
 * relation, gender and age, and a nested list of that member's tests. The nested list is driven by
 * a CartDetailAdapter built in onBindViewHolder with the member's patient id and the shared
 * MemberCartListener, so actions on a test carry the member they belong to. The backing list is
 * held by reference, not copied.
 */
package com.evrevia.app.Ui.Home.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.Ui.Home.Listener.MemberCartListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.MembersCart.MembersCart;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.LayoutMembertestBinding;

import java.util.ArrayList;

public class TestMemberAdapter extends RecyclerView.Adapter<TestMemberAdapter.ViewHolder> {
    private ArrayList<MembersCart> list;
    private Context context;
    /**
     * Handed on to every nested CartDetailAdapter; this adapter never calls it itself.
     */
    MemberCartListener listener;

    public TestMemberAdapter(Context context, ArrayList<MembersCart> list, MemberCartListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
         LayoutMembertestBinding binding;

        public ViewHolder(LayoutMembertestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, and that is the context later
        // given to CartDetailAdapter.
        context = parent.getContext();
        LayoutMembertestBinding binding = LayoutMembertestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
holder.binding.tvName.setText(list.get(position).getPatientListItem().getName());
        // Collects the subtitle parts in the order relation, gender, age. For example, relation
        // "1", gender "1" and an age of 34 give "Father, Male, 34 yrs".
        ArrayList<String> arrayList = new ArrayList<>();
        // Codes 1 to 7 map to fixed labels; any other relation value adds nothing to the subtitle.
        if (Utility.checkforNullorEmpty(list.get(position).getPatientListItem().getRelation())) {
            if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("7")) {
                arrayList.add("Self");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("1")) {
                arrayList.add("Father");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("2")) {
                arrayList.add("Mother");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("3")) {
                arrayList.add("Spouse");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("4")) {
                arrayList.add("Son");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("5")) {
                arrayList.add("Daughter");
            } else if (list.get(position).getPatientListItem().getRelation().equalsIgnoreCase("6")) {
                arrayList.add("Family");
            }
        }
        // Only gender codes 1 and 2 are mapped; any other value is left out.
        if (Utility.checkforNullorEmpty(list.get(position).getPatientListItem().getGender())) {
            if (list.get(position).getPatientListItem().getGender().equalsIgnoreCase("1")) {
                arrayList.add("Male");
            } else if (list.get(position).getPatientListItem().getGender().equalsIgnoreCase("2")) {
                arrayList.add("Female");
            }
        }
        try {
            // Only the first ten characters of the birthdate go to StringUtil.getAge. A shorter
            // string, or any exception from getAge, is caught and the age is simply omitted.
            if (Utility.checkforNullorEmpty(list.get(position).getPatientListItem().getBirthdate())) {
                arrayList.add(StringUtil.getAge(list.get(position).getPatientListItem().getBirthdate().substring(0, 10)) + " yrs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no parts were collected, the subtitle is set to an empty string.
        holder.binding.tvAge.setText(TextUtils.join(", ", arrayList));
        ArrayList<CartDataItem> cartdata = list.get(position).getCartDataItems();
        // A new nested adapter is created on every bind, carrying this member's id so the listener
        // learns whose test was acted on.
        CartDetailAdapter adapter = new CartDetailAdapter(context, cartdata, list.get(position).getPatientListItem().getId(),listener);
        holder.binding.rvList.setAdapter(adapter);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
