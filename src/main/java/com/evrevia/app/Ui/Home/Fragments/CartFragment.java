/*
 * Builds the cart step of the booking flow. Tests saved in preferences under CARTDATA are paired
 * with every patient selected in MemberFragment, grouped per patient in a static map, and shown
 * through TestMemberAdapter. Because cartMap is static it outlives this fragment, so init builds
 * it from preferences only when it is empty and otherwise rebuilds the rows from the existing map.
 * Deleting a test through the MemberCartListener callback rewrites the map; when no member has
 * tests left, control returns to the member step. Navigation otherwise goes through HomeActivity:
 * back to members, to add more tests, or on to the address step.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Adapter.TestMemberAdapter;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.Listener.MemberCartListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.MembersCart.MembersCart;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentCartBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class CartFragment extends Fragment implements View.OnClickListener, MemberCartListener {
    FragmentCartBinding binding;
    /**
     * Rows for TestMemberAdapter, one MembersCart per cartMap key.
     */
    ArrayList<MembersCart> cartList = new ArrayList<>();
    /**
     * Static, so it is shared by all instances and kept across fragment recreation. Keys are
     * matched through PatientListItem's equals and hashCode.
     */
    public static HashMap<PatientListItem, ArrayList<CartDataItem>> cartMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_CART_PACKAGE_SCREEN);
        binding.tvName.setText(Utility.getName(getContext()));
    }

    public void init() {
        // An empty map means nothing has been grouped yet, so it is built from the stored cart.
        // Otherwise the existing grouping, including earlier deletions, is reused.
        if (cartMap.size() == 0) {
            setData();
        } else {
            setData1();
        }
        binding.steps.rlMember.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlCart.setBackgroundResource(R.drawable.circle_yellow);
        binding.ivBack.setOnClickListener(this);
        binding.cvAddTest.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                ((HomeActivity) getActivity()).setMember();
                break;
            case R.id.cvAddTest:
                ((HomeActivity) getActivity()).setBook("");
                Utility.webEngageEvent(AppConstants.EVENT_ADDMORETEST, null);
                break;
            case R.id.tvNext:
                try {
                    // Clears any previously chosen address before moving on to the address step.
                    AddressFragment.selectedAddressId = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((HomeActivity) getActivity()).setAddress();
                break;
        }
    }

    public void setData() {
        // With no selected patients, nothing is built and the list stays empty.
        if (MemberFragment.selectedPatient.size() > 0) {
            // Parses the cart saved as JSON under CARTDATA into a CartResponse.
            CartResponse cartResponse = new Gson().fromJson(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTDATA, ""), CartResponse.class);
            ArrayList<CartDataItem> cartdata = cartResponse.getItem().getCartData();
            // Every test is added for every selected patient. With tests T1, T2 and patients A, B,
            // the map ends as A to [T1, T2] and B to [T1, T2].
            for (CartDataItem cartDataItem : cartdata) {//test
                for (PatientListItem s : MemberFragment.selectedPatient) {//member
                    if (cartMap.containsKey(s)) {
                        ArrayList<CartDataItem> cartDetail = cartMap.get(s);
                        cartDetail.add(cartDataItem);
                        cartMap.put(s, cartDetail);
                    } else {
                        ArrayList<CartDataItem> cartDetail = new ArrayList<>();
                        cartDetail.add(cartDataItem);
                        cartMap.put(s, cartDetail);
                    }
                }
            }
            // One row is made per map key, so HashMap iteration order decides the row order, not
            // the selection order.
            for (PatientListItem patientListItem : cartMap.keySet()) {
                ArrayList<CartDataItem> cartDataList = cartMap.get(patientListItem);
                LogUtil.showErrorLog("key", patientListItem.getId() + "..");
                LogUtil.showErrorLog("value", cartDataList.size() + "..");
                cartList.add(new MembersCart(patientListItem, cartDataList));
            }
            TestMemberAdapter adapter = new TestMemberAdapter(getContext(), cartList, this);
            binding.rvCartList.setAdapter(adapter);
        }
    }

    /**
     * id is compared with the patient id and id1 with the test id, and only that pair is dropped.
     * For example, with A to [T1, T2] and B to [T1], onTestDelete(A, T1) leaves A to [T2] and B to
     * [T1].
     */
    @Override
    public void onTestDelete(String id, String id1) {
        if (MemberFragment.selectedPatient.size() > 0) {
            // Rows are rebuilt from scratch after the map is updated.
            cartList.clear();
            try {
                for (PatientListItem patientListItem : cartMap.keySet()) {
                    ArrayList<CartDataItem> cartDataList = cartMap.get(patientListItem);
                    // Surviving tests are copied into a new list, which replaces the old one for
                    // that key.
                    ArrayList<CartDataItem> cartDataList1 = new ArrayList<>();
                    LogUtil.showErrorLog("key", patientListItem.getId() + "..");
                    LogUtil.showErrorLog("value", cartDataList.size() + "..");
                    for (CartDataItem cartDataItem : cartDataList) {
                        if (patientListItem.getId().equalsIgnoreCase(id)) {
                            if (cartDataItem.getId().equalsIgnoreCase(id1)) {
                            } else {
                                cartDataList1.add(cartDataItem);
                            }
                        } else {
                            cartDataList1.add(cartDataItem);
                        }
                    }
                    // A patient left with no tests is taken out of the map.
                    if (cartDataList1.size() > 0) {
                        cartMap.put(patientListItem, cartDataList1);
                    } else {
                        cartMap.remove(patientListItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (PatientListItem patientListItem : cartMap.keySet()) {
                ArrayList<CartDataItem> cartDataList = cartMap.get(patientListItem);
                LogUtil.showErrorLog("key", patientListItem.getId() + "..");
                LogUtil.showErrorLog("value", cartDataList.size() + "..");
                if (cartDataList.size() > 0) {
                    cartList.add(new MembersCart(patientListItem, cartDataList));
                }
            }
            // If no patient has tests left, the flow returns to the member step instead of showing
            // an empty list.
            if (cartList.size() > 0) {
                TestMemberAdapter adapter = new TestMemberAdapter(getContext(), cartList, this);
                binding.rvCartList.setAdapter(adapter);
            } else {
                ((HomeActivity) getActivity()).setMember();
            }
        }
    }

    /**
     * Rebuilds the rows from the existing map without reading preferences. Each patient's list is
     * first copied into a fresh ArrayList.
     */
    public void setData1() {
        if (MemberFragment.selectedPatient.size() > 0) {
            cartList.clear();
            for (PatientListItem patientListItem : cartMap.keySet()) {
                ArrayList<CartDataItem> cartDataList = cartMap.get(patientListItem);
                ArrayList<CartDataItem> cartDataList1 = new ArrayList<>();
                LogUtil.showErrorLog("key", patientListItem.getId() + "..");
                LogUtil.showErrorLog("value", cartDataList.size() + "..");
                for (CartDataItem cartDataItem : cartDataList) {
                    cartDataList1.add(cartDataItem);
                }
                if (cartDataList1.size() > 0) {
                    cartMap.put(patientListItem, cartDataList1);
                } else {
                    cartMap.remove(patientListItem);
                }
            }
            for (PatientListItem patientListItem : cartMap.keySet()) {
                ArrayList<CartDataItem> cartDataList = cartMap.get(patientListItem);
                LogUtil.showErrorLog("key", patientListItem.getId() + "..");
                LogUtil.showErrorLog("value", cartDataList.size() + "..");
                cartList.add(new MembersCart(patientListItem, cartDataList));
            }
            // As after a delete, an empty result sends the flow back to the member step.
            if (cartList.size() > 0) {
                TestMemberAdapter adapter = new TestMemberAdapter(getContext(), cartList, this);
                binding.rvCartList.setAdapter(adapter);
            } else {
                ((HomeActivity) getActivity()).setMember();
            }
        }
    }
}
