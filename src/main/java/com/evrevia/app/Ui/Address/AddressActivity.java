/*
 * Lists the user's saved addresses and hosts an inline add/edit form with state and city spinners.
 * Each request goes through ApiRequest with an endpoint string, and the same string returns as
 * `type` in handleResponse, which routes the reply. States fill stateList/stateMap, cities refill
 * cityList/cityMap, the address list rebuilds the RecyclerView adapter, and every "User/Address"
 * reply (add, edit or delete) shows its message and reloads the list. Each request shows the
 * ProgressHUD, and both response callbacks dismiss it. The add card and list rows open
 * AddAddressActivity, and a RESULT_OK for requestcode reloads the list.
 */
package com.evrevia.app.Ui.Address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.Adapter.AddressAdapter;
import com.evrevia.app.Ui.Address.Listener.AddressListener;
import com.evrevia.app.Ui.Models.Address.AddressRequest;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.Ui.Models.AddressList.AddressListResponse;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityAddressBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity implements AddressListener, View.OnClickListener, IScreen {

    ActivityAddressBinding binding;
    /**
     * Replaced by the server's list on each successful load. Row positions from the adapter index
     * into this same list.
     */
    ArrayList<AddressListItem> addressList = new ArrayList<>();
    ArrayList<String> cityList = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    ApiRequest apiRequest;
    /**
     * Address type chosen in the form: "home", "work" or "others". Empty fails validate.
     */
    String tag = "";
    /**
     * Display name mapped to server id, filled from the same responses as the spinner lists.
     * Duplicate names keep the last id.
     */
    HashMap<String, String> cityMap = new HashMap<>();
    HashMap<String, String> stateMap = new HashMap<>();
    /**
     * "0" means a new address: addAddress then calls addAddress instead of editAddress, and
     * setCity skips preselecting a city. reset puts it back to "0" together with a null
     * addressListItem.
     */
    String addressId = "0";
    AddressListItem addressListItem;
    ArrayAdapter stateAdapter = null, cityAdapter = null;
    /**
     * Request code for AddAddressActivity. onActivityResult reloads only for this value.
     */
    public final int requestcode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        apiRequest = new ApiRequest(this, this);
        init();
        backPressCallBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_ADDRESS);
    }

    public void init() {
        binding.header.tvTitle.setText(R.string.address);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The address list and states requests go out immediately, and the city spinner gets a
        // placeholder first so position 0 exists before any state is picked.
        addressList();
        states();
        cityList.add("Select City");
        setCity();
        binding.addAddress.spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select State" placeholder. Choosing it clears cities back to
                // the placeholder instead of requesting them. Any other choice looks up the
                // state's id by its name.
                if (i != 0) {
                    cities(stateMap.get(binding.addAddress.spinState.getSelectedItem().toString()));
                } else {
                    cityList.clear();
                    cityMap.clear();
                    cityList.add("Select City");
                    setCity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.cvAddAddress.setOnClickListener(this);
        binding.addAddress.tvClear.setOnClickListener(this);
        binding.addAddress.tvSave.setOnClickListener(this);
        binding.addAddress.tvClose.setOnClickListener(this);
        binding.addAddress.tvHome.setOnClickListener(this);
        binding.addAddress.tvOthers.setOnClickListener(this);
        binding.addAddress.tvWork.setOnClickListener(this);
        // This replaces the anonymous back listener set earlier in init. Both end in finish().
        binding.header.ivBack.setOnClickListener(this);

    }

    @Override
    public void onAddressClick(int position) {
        // Kept in the field, then sent as an extra so AddAddressActivity opens in edit mode for
        // this address.
        addressListItem = addressList.get(position);
        Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
        intent.putExtra(AppConstants.TYPE, AppConstants.EDIT);
        intent.putExtra(AppConstants.ADDRESS_DATA, addressListItem);
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void onDelete(int position) {
        // Deletion only happens after the user confirms in the dialog.
        deleteAlert(addressList.get(position).getId());
    }

    @Override
    public void onBackPressed() {
        // An open inline form is closed first, and only a second back leaves the screen.
        if (binding.addAddress.rlParent.getVisibility() == View.VISIBLE) {
            binding.addAddress.rlParent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void handleBackPress() {
        if (binding.addAddress.rlParent.getVisibility() == View.VISIBLE) {
            binding.addAddress.rlParent.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public void backPressCallBack() {
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    /**
     * Checks run in a fixed order. The first failure shows its toast and returns false, so only
     * one message appears per attempt.
     */
    public boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(binding.addAddress.etHno.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_building_no_house_no_flat_no_plot_no));
        } else if (TextUtils.isEmpty(binding.addAddress.etStreet.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_street_area));
        } else if (TextUtils.isEmpty(binding.addAddress.etPinCode.getText().toString().trim())) {
            ToastUtil.showToastLong(this, getString(R.string.enter_pincode));
        } else if (binding.addAddress.etPinCode.getText().toString().trim().length() < 6) {
            ToastUtil.showToastLong(this, getString(R.string.enter_vpincode));
        } else if (binding.addAddress.spinState.getSelectedItemPosition() <= 0) {
            ToastUtil.showToastLong(this, getString(R.string.select_state));
        } else if (binding.addAddress.spinCity.getSelectedItemPosition() <= 0) {
            ToastUtil.showToastLong(this, getString(R.string.select_city));
        } else if (TextUtils.isEmpty(tag)) {
            ToastUtil.showToastLong(this, getString(R.string.select_type));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvAddAddress:
                Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                intent.putExtra(AppConstants.TYPE, AppConstants.ADD);
                startActivityForResult(intent, requestcode);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvClear:
                reset();
                break;
            case R.id.tvClose:
                DeviceInfoUtil.hideKeyboard(this);
                reset();
                // The form is cleared before hiding, so reopening it starts empty in add mode.
                binding.addAddress.rlParent.setVisibility(View.GONE);
                break;
            case R.id.tvHome:
                // Each type button fills itself and outlines the other two, and the tag records
                // the choice sent with the request.
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
                tag = "home";
                break;
            case R.id.tvSave:
                // Nothing is sent unless every field passes validate.
                if (validate()) {
                    DeviceInfoUtil.hideKeyboard(this);
                    addAddress();
                }

                break;
            case R.id.tvOthers:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.white));
                tag = "others";
                break;
            case R.id.tvWork:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
                tag = "work";
                break;

        }
    }

    public void setState() {
        // A new adapter is built over stateList each time it is called.
        stateAdapter = new ArrayAdapter(this, R.layout.layout_spinner, stateList);
        binding.addAddress.spinState.setAdapter(stateAdapter);
    }

    public void setCity() {
        cityAdapter = new ArrayAdapter(this, R.layout.layout_spinner, cityList);
        binding.addAddress.spinCity.setAdapter(cityAdapter);
        // In edit mode, the saved city is selected by matching its name in the freshly built list.
        // This needs addressListItem to be non-null whenever addressId is not "0".
        if (!addressId.equalsIgnoreCase("0")) {
            LogUtil.showErrorLog("CITY1", addressListItem.getCityName() + "...");
            LogUtil.showErrorLog("CITY2", cityAdapter.getPosition(addressListItem.getCityName() + "...") + "..");
            binding.addAddress.spinCity.setSelection(cityAdapter.getPosition(addressListItem.getCityName()));
        }

    }

    public void states() {
        // With no connection, no request is sent and no progress dialog is shown.
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.states("Home/ActiveStates");
        }
    }

    public void cities(String stateID) {
        if (NetworkUtil.checkInternetConnection(this)) {
            // stateID comes from stateMap and is null if the name was not mapped.
            ProgressHUD.showDialog(this, "", false);
            apiRequest.cityByStateId(stateID, "Home/CityByStateId");
        }
    }

    public void addressList() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.addressList("User/UserAddresses");
        }
    }

    public void addAddress() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            AddressRequest request = new AddressRequest();
            request.setAddress1(binding.addAddress.etHno.getText().toString());
            request.setAddress2(binding.addAddress.etStreet.getText().toString());
            request.setAddressType(tag);
            request.setId(addressId);
            request.setPinCode(binding.addAddress.etPinCode.getText().toString());
            // City and state ids are looked up from the spinners' display text through the
            // name-to-id maps.
            request.setCityId(cityMap.get(binding.addAddress.spinCity.getSelectedItem().toString()));
            request.setStateId(stateMap.get(binding.addAddress.spinState.getSelectedItem().toString()));
            request.setUserId(PreferenceUtil.getStringPrefs(AddressActivity.this, PreferenceUtil.USER_ID, ""));
            // Locality and landmark both take the landmark field's text.
            request.setLocality(binding.addAddress.etLandMark.getText().toString());
            request.setLandmark(binding.addAddress.etLandMark.getText().toString());

            // Add and edit share the "User/Address" endpoint, so both replies land in the same
            // branch of handleResponse.
            if (addressId.equalsIgnoreCase("0")) {
                apiRequest.addAddress(request, "User/Address");
            } else {
                apiRequest.editAddress(request, "User/Address");
            }

        }
    }

    @Override
    public void handleResponse(String response, String type) {
        // Dismissed first so the dialog closes even when parsing below throws.
        ProgressHUD.dismissDialog();
        if (type.equalsIgnoreCase("Home/ActiveStates")) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.optJSONArray("item");
                // The placeholder goes in before the server entries, so index 0 stays the
                // placeholder that onItemSelected and validate depend on.
                stateList.add("Select State");
                // If "item" is missing, optJSONArray returns null and the loop throws. The catch
                // only logs it, so the spinner keeps its old content.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    stateList.add(obj.optString("name"));
                    stateMap.put(obj.optString("name"), obj.optString("id"));

                }
                setState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("Home/CityByStateId")) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.optJSONArray("item");
                // Cities from the previously selected state are dropped before the new ones are
                // added.
                cityList.clear();
                cityMap.clear();
                cityList.add("Select City");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    cityList.add(obj.optString("name"));
                    cityMap.put(obj.optString("name"), obj.optString("id"));

                }
                setCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("User/UserAddresses")) {
            try {
                Gson gson = new Gson();
                AddressListResponse addressListResponse = gson.fromJson(response, AddressListResponse.class);

                addressList.clear();
                // On any status other than "Success", the adapter is removed, so the list shows as
                // empty.
                if (addressListResponse.getStatus().equalsIgnoreCase("Success")) {
                    LogUtil.showErrorLog("address", addressListResponse.getResult() + "...");
                    addressList = (ArrayList<AddressListItem>) addressListResponse.getResult();
                    AddressAdapter adapter = new AddressAdapter(this, addressList, this);
                    binding.rvList.setAdapter(adapter);
                } else {
                    binding.rvList.setAdapter(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("User/Address")) {
            try {

                // Delete, add and edit replies all come through here, so each shows the server
                // message, if any, and reloads the list.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("message"))
                    ToastUtil.showToastLong(this, jsonObject.optString("message"));
                addressList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleErrorMessage(String response, String type) {
        // Only the progress dialog is closed, and the screen stays as it was.
        ProgressHUD.dismissDialog();
    }

    public void reset() {
        binding.addAddress.etHno.setText("");
        binding.addAddress.etStreet.setText("");
        binding.addAddress.etLandMark.setText("");
        binding.addAddress.etPinCode.setText("");
        tag = "";
        // Going back to "0" with a null item makes the next save an add.
        addressId = "0";
        addressListItem = null;
        binding.addAddress.spinState.setSelection(0);
        binding.addAddress.spinCity.setSelection(0);
        binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Reloads only when AddAddressActivity returns RESULT_OK, so a cancel leaves the list as
        // it was.
        if (requestCode == this.requestcode && resultCode == RESULT_OK) {
            addressList();
        }
    }

    /**
     * The addressId parameter shadows the field of the same name. Only the parameter reaches
     * deleteAddress.
     */
    public void deleteAlert(String addressId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.deleteaddress));
        builder.setMessage(getString(R.string.deletemsg));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteAddress(addressId);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void deleteAddress(String id) {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            // The reply reuses the "User/Address" type, so a successful delete also shows its
            // message and reloads the list.
            apiRequest.deleteAddress(id, "User/Address");
        }
    }
}
