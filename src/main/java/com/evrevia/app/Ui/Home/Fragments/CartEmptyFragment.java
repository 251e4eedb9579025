/*
 * Shows the empty-cart screen. Its back button returns the host HomeActivity to home, and its
 * add-test card shows the bottom menu and then opens booking with an empty argument.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.databinding.FragmentCartEmptyBinding;

public class CartEmptyFragment extends Fragment {

    FragmentCartEmptyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_empty, container, false);
        init();
        return binding.getRoot();
    }

    public void init() {
        binding.header.tvTitle.setText(R.string.cart);
        // Both handlers cast getContext() to HomeActivity, so this fragment only works while
        // attached to that activity.
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).setHome();
            }
        });
        // The bottom menu is shown before setBook switches the content.
        binding.cvAddTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).showBottomMenu();
                ((HomeActivity) getContext()).setBook("");
            }
        });
    }
}
