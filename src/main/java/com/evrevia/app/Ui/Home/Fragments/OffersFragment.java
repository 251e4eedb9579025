/*
 * Loads the offer list once the view is created, shows it in a list or an empty-state image, and
 * turns a tap on an offer into navigation chosen by the offer's type. onCreateView inflates the
 * binding and builds an ApiRequest with this fragment as its IScreen, then init starts the
 * "Home/offerV3" request. The reply comes back through handleResponse, which parses it with Gson
 * into offerList and gives that same list to an OfferAdapter with this fragment as its
 * BannerListener. Tap positions reported to onTopBannerClick therefore index into offerList.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Adapter.OfferAdapter;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Listener.BannerListener;
import com.evrevia.app.Ui.Models.Offers.OfferItem;
import com.evrevia.app.Ui.Models.Offers.OffersResponse;
import com.evrevia.app.Ui.Tests.TestDetailActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentOffersBinding;

import java.util.ArrayList;

public class OffersFragment extends Fragment implements IScreen, BannerListener {

    FragmentOffersBinding binding;
    ApiRequest apiRequest;
    /**
     * Replaced as a whole by each parsed response. It is the same list the adapter shows, so a
     * tapped position maps straight to an item here.
     */
    ArrayList<OfferItem> offerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false);
        // Passing this fragment as the IScreen is what routes results back into handleResponse and
        // handleErrorMessage.
        apiRequest = new ApiRequest(getContext(), this);
        init();
        return binding.getRoot();
    }

    public void init() {
        getOffers();
        binding.header.tvTitle.setText(R.string.offers);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).setHome();
            }
        });
    }

    public void getOffers() {
        // With no connection, no request is sent and no dialog is shown, so the list keeps its
        // layout-default visibility.
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            // The endpoint string doubles as the apiName tag that handleResponse compares against,
            // so the two must stay identical.
            apiRequest.offers("Home/offerV3");
        }
    }

    @Override
    public void handleResponse(String responseString, String apiName) {
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("Home/offerV3")) {
            try {
                // If getOffer yields null, size() throws; the catch below absorbs it and the views
                // stay unchanged.
                OffersResponse res = new Gson().fromJson(responseString, OffersResponse.class);
                offerList = res.getOffer();
                LogUtil.showErrorLog("offer", offerList.size() + "..");
                if (offerList.size() > 0) {
                    OfferAdapter adapter = new OfferAdapter(getContext(), offerList, this);
                    binding.rvList.setAdapter(adapter);
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.ivEmpty.setVisibility(View.GONE);
                } else {
                    binding.rvList.setVisibility(View.GONE);
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorString, String apiName) {
        ProgressHUD.dismissDialog();
    }

    @Override
    public void onTopBannerClick(int position) {
        Intent i = new Intent(getContext(), TestDetailActivity.class);
        // The type decides the target. "1" opens TestDetailActivity as TESTS and "2" opens it as
        // PACKAGES, each only when Utility.checkforNullorEmpty accepts the test id and otherwise
        // falling back to the booking screen. "3" always opens booking, and any other type does
        // nothing.
        if (offerList.get(position).getType().equalsIgnoreCase("1")) {
            if (Utility.checkforNullorEmpty(offerList.get(position).getTest_id())) {
                i.putExtra("type", AppConstants.TESTS);
                i.putExtra("id", offerList.get(position).getTest_id());
                startActivity(i);
            } else {
                ((HomeActivity)getActivity()).setBook("");
            }
        } else if (offerList.get(position).getType().equalsIgnoreCase("2")) {
            if (Utility.checkforNullorEmpty(offerList.get(position).getTest_id())) {
                i.putExtra("type", AppConstants.PACKAGES);
                i.putExtra("id", offerList.get(position).getTest_id());
                startActivity(i);
            } else {
                ((HomeActivity)getActivity()).setBook("");
            }
        } else if (offerList.get(position).getType().equalsIgnoreCase("3")) {
            ((HomeActivity)getActivity()).setBook("");
        }
    }

    /**
     * Middle banners have no action on this screen.
     */
    @Override
    public void onMiddleBannerClick(int position) {

    }

}
