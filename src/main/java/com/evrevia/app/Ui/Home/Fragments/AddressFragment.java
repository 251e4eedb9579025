/*
 * Runs the address and scheduling step of a checkout flow inside HomeActivity, where the user
 * picks a saved address, a collection date and a time slot before moving on to payment. Each
 * server call goes through ApiRequest, and its result arrives in handleResponse, which branches on
 * the endpoint path to fill lists, adapters and the static selection fields. The address, date and
 * slot adapters call back into onAddressSelect, onDateSelect and onSlotSelect. These write
 * selectedAddressId, cityId, cityName, slotDate and slotTime, which the checkout button then
 * checks. If the chosen address's city differs from the city in preferences, a lab-id lookup and
 * then a cart-city update run before control returns to the member step. An inline form with state
 * and city spinners posts new or edited addresses and reloads the address list on success.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.AddAddressActivity;
import com.evrevia.app.Ui.Home.Adapter.CartAddressNewAdapter;
import com.evrevia.app.Ui.Home.Adapter.DateAdapter;
import com.evrevia.app.Ui.Home.Adapter.SlotAdapter;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.Listener.CartAddressListener;
import com.evrevia.app.Ui.Home.Listener.DateListener;
import com.evrevia.app.Ui.Home.Listener.SlotListener;
import com.evrevia.app.Ui.Models.Address.AddressRequest;
import com.evrevia.app.Ui.Models.AddressList.AddressListItem;
import com.evrevia.app.Ui.Models.AddressList.AddressListResponse;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.FragmentAddressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IScreen so the ApiRequest built in onCreateView can report each result or error back
 * here, tagged with the endpoint path that was requested.
 */
public class AddressFragment extends Fragment implements View.OnClickListener, CartAddressListener, DateListener, SlotListener, IScreen
{
    /**
     * Shared by the add and edit launches of AddAddressActivity; onActivityResult matches on it
     * before reloading data.
     */
    public final int requestcode = 100;
    /**
     * Set from the selected address in setAddressItem. At checkout cityId is compared with the
     * stored CITY_ID preference, and both values are written to preferences after a successful
     * cart-city update.
     */
    public static String cityId="0",cityName="";
    /**
     * Both must be non-empty for checkout to proceed. They are cleared in onCreateView and on
     * every OrderDates response, and slotTime is also cleared whenever a different date is picked.
     */
    public static String slotDate="",slotTime="";
    /**
     * A value of "0" makes addAddress send an add request; any other value makes it send an edit
     * and makes setCity preselect the city of addressListItem.
     */
    public static String addressId="0";
    /**
     * Filled from the Home/LabId response, then sent in the cart-city update and saved to
     * preferences once that update succeeds.
     */
    public static String labId = "";
    /**
     * An empty value blocks checkout. After the address list reloads, the item with this id is
     * found again so the summary card is refreshed.
     */
    public static String selectedAddressId = "";
    FragmentAddressBinding binding;
    ApiRequest apiRequest;
    ArrayList<String> dateList = new ArrayList<>();
    ArrayList<String> slotList = new ArrayList<>();
    /**
     * Holds the slots of the selected date that survive the same-day filter. Slot positions
     * reported by SlotAdapter index into this list, not into slotList.
     */
    ArrayList<String> filterslotList = new ArrayList<>();
    /**
     * Replaced by the server's list on a successful address response, so positions reported by the
     * address adapter refer to the latest response.
     */
    ArrayList<AddressListItem> addressList = new ArrayList<>();
    ArrayList<String> cityList = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    /**
     * Holds the address last selected or sent for editing; setCity reads its city name when
     * addressId is not "0".
     */
    AddressListItem addressListItem;
    /**
     * Holds the address type picked with the Home, Work or Others button ("home", "work" or
     * "others"); an empty value fails validation.
     */
    String tag = "";
    /**
     * Both maps are keyed by the display name shown in the spinner and give the server id sent in
     * the address request.
     */
    HashMap<String, String> cityMap = new HashMap<>();
    HashMap<String, String> stateMap = new HashMap<>();
    ArrayAdapter stateAdapter = null, cityAdapter = null;
    /**
     * Holds the server's duration field, or 0 when that field is missing or not numeric. It is
     * passed to DateTimeUtil.getCurrentExtendedTime when today's slots are filtered.
     */
    int interval = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (FragmentAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);

        // Passing this fragment as the IScreen routes the results of every request made below into
        // handleResponse and handleErrorMessage.
        apiRequest = new ApiRequest(getContext(), this);

        // The slot fields are static, so they are cleared here to keep a new view from inheriting
        // the date and time chosen in a previous one.
        slotDate="";
        slotTime="";

        init();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tags the screen for analytics on each resume, before the greeting and dates are
        // refreshed.
        Utility.webEngageScreenTag(AppConstants.TAG_CART_ADDRESS_SCREEN);

        binding.tvName.setText(Utility.getName(getContext()));
        // Dates are fetched again on every resume. The response handler also clears any chosen
        // slot, so returning to this screen always requires a new date and time.
        orderDates();
    }

    public void init()
    {
        // Marks the first three step indicators as reached.
        binding.steps.rlMember.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlCart.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlAddress.setBackgroundResource(R.drawable.circle_yellow);

        // Starts the address and state requests. Each request shows a blocking progress dialog,
        // and handleResponse dismisses it.
        addressList();

        states();

        binding.addAddress.spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "Select State" placeholder, so only a real state triggers a
                // city fetch. Choosing the placeholder resets the city spinner to its own
                // placeholder, which keeps a city from a previous state from staying selected.
                if(position !=0){
                    // The state's id is found through the spinner text, because stateMap is keyed
                    // by display name.
                    String stateId = stateMap.get(binding.addAddress.spinState.getSelectedItem().toString());
                    cities(stateId);
                }else {
                    cityList.clear();
                    cityMap.clear();
                    cityList.add("Select City");
                    setCity();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All buttons share onClick, which dispatches on view id.
        binding.ivBack.setOnClickListener(this);
        binding.cvAddAddress.setOnClickListener(this);
        binding.tvCheckout.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvContinue.setOnClickListener(this);
        binding.cvSelectAddress.setOnClickListener(this);
        binding.tvChangeAddress.setOnClickListener(this);

        // These controls belong to the inline add-address form.
        binding.addAddress.tvClear.setOnClickListener(this);
        binding.addAddress.tvSave.setOnClickListener(this);
        binding.addAddress.tvClose.setOnClickListener(this);
        binding.addAddress.tvHome.setOnClickListener(this);
        binding.addAddress.tvOthers.setOnClickListener(this);
        binding.addAddress.tvWork.setOnClickListener(this);

        // These controls belong to the bottom sheet that lists saved addresses.
        binding.layoutSelectAddress.ivClose.setOnClickListener(this);
        binding.layoutSelectAddress.cvAddAddress.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Views that share an id, such as the two cvAddAddress cards in the main layout and the
        // sheet, land in the same case.
        switch (v.getId())
        {
            case R.id.ivBack:
                ((HomeActivity)getActivity()).setCart();
                break;

            case R.id.cvAddAddress:
                // Opens the full address screen in add mode. Its result reaches onActivityResult
                // through requestcode.
                Intent intent = new Intent(getContext(), AddAddressActivity.class);
                intent.putExtra(AppConstants.TYPE, AppConstants.ADD);
                startActivityForResult(intent, requestcode);
                break;

            case R.id.tvClose:
                // Closing the form hides the keyboard and clears every field, so reopening it
                // starts empty.
                DeviceInfoUtil.hideKeyboard(getActivity());
                reset();
                binding.addAddress.rlParent.setVisibility(View.GONE);
                break;

            case R.id.tvClear:
                reset();
                break;

            case R.id.tvSave:
                // validate shows a toast for the first problem it finds, so nothing is sent until
                // every check passes.
                if(validate()){
                    addAddress();
                }
                break;

            // The three type buttons act as a radio group: the chosen one gets the filled
            // background and white text, and the other two are reset to the bordered style and
            // black text.
            case R.id.tvHome:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.white));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
                tag = "home";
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

            case R.id.tvOthers:
                binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
                binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blue_bg);
                binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
                binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.white));
                tag = "others";
                break;

            case R.id.tvCheckout:

                // Checks run in order (address, then date, then time), and only the first missing
                // item is reported.
                if(TextUtils.isEmpty(selectedAddressId)){
                    ToastUtil.showToastLong(getContext(), getString(R.string.select_address));
                }else if(TextUtils.isEmpty(slotDate)){
                    ToastUtil.showToastLong(getContext(), getString(R.string.select_date));
                }else if(TextUtils.isEmpty(slotTime)){
                    ToastUtil.showToastLong(getContext(), getString(R.string.select_time));
                } else {

                    // If the chosen address's city differs from the stored city, for example a
                    // stored "5" against an address city of "7", the location alert opens instead
                    // of payment. Its Continue button then runs the lab-id lookup and cart-city
                    // update.
                    if(!cityId.equalsIgnoreCase(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY_ID, ""))){
                        binding.rlLocationAlert.setVisibility(View.VISIBLE);
                    }else {
                        ((HomeActivity)getActivity()).setPayment();
                        setWebEngageEvent();
                    }
                }

                break;

            case R.id.tvCancel:
                // Cancel only dismisses the alert and leaves every selection as it is.
                binding.rlLocationAlert.setVisibility(View.GONE);
                break;

            case R.id.tvContinue:
                // Starts the chain getLabId → Home/LabId response → updateCart → Order/CartCityV2
                // response.
                getLabId();
                break;

            case R.id.ivClose:
                // Hides the saved-address sheet without changing the selection.
                binding.layoutSelectAddress.rlParent.setVisibility(View.GONE);
                break;

            case R.id.tvChangeAddress:
            case R.id.cvSelectAddress:
                // Both the empty selection card and the change link open the same sheet, which
                // slides up.
                binding.layoutSelectAddress.rlParent.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                binding.layoutSelectAddress.rlDetails.startAnimation(animation);

                break;
        }
    }


    @Override
    public void onAddressEditClick(int position) {
        // The position comes from the adapter, which was built over the current addressList.
        addressListItem = addressList.get(position);
        Intent intent = new Intent(getContext(), AddAddressActivity.class);
        intent.putExtra(AppConstants.ADDRESS_DATA, addressListItem);
        intent.putExtra(AppConstants.TYPE, AppConstants.EDIT);
        startActivityForResult(intent, requestcode);
        // The sheet is hidden while the edit screen is open. onActivityResult reloads the list on
        // success and refreshes the dates either way.
        binding.layoutSelectAddress.rlParent.setVisibility(View.GONE);
    }

    public void setAddressAdapter()
    {
        // With no saved addresses, the list and its label are hidden, and only the add card
        // remains in the sheet.
        if(addressList.size()>0){
            CartAddressNewAdapter cartAddressAdapter = new CartAddressNewAdapter(getContext(), addressList, this);
            binding.layoutSelectAddress.rvList.setAdapter(cartAddressAdapter);
            binding.layoutSelectAddress.rvList.setVisibility(View.VISIBLE);
            binding.layoutSelectAddress.tvAddressLabel.setVisibility(View.VISIBLE);
        }else {
            binding.layoutSelectAddress.rvList.setVisibility(View.GONE);
            binding.layoutSelectAddress.tvAddressLabel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAddressSelect(int position) {
        addressListItem = addressList.get(position);
        // Storing the id lets the selection be found again after the address list reloads.
        selectedAddressId = addressList.get(position).getId();
        setAddressItem(addressListItem);
    }

    @Override
    public void onDateSelect(int position) {
         // Tapping the date that is already selected does nothing, so a chosen slot is kept. A
         // different date clears slotTime and rebuilds the slot list for that date.
         if(!slotDate.equalsIgnoreCase(dateList.get(position))){
             slotDate = dateList.get(position);
             // Dates arrive as dd-MM-yyyy and are shown as dd MMM yyyy.
             binding.tvSlotLabel.setText("Available time slots on " +DateTimeUtil.convertDate(slotDate, "dd-MM-yyyy", "dd MMM yyyy"));
             binding.tvSlotLabel.setVisibility(View.VISIBLE);
             binding.rvSlotList.setVisibility(View.VISIBLE);

             slotTime = "";
             setSlotAdapter();
             // The scroll is posted so it runs after the new slot list has been laid out, letting
             // the bottom include the slots.
             binding.svParent.post(new Runnable() {
                 @Override
                 public void run() {
                     binding.svParent.scrollTo(0, binding.svParent.getBottom());
                 }
             });
             // The summary is cleared because no slot is chosen for the new date yet.
             binding.tvSlotDate.setText("");
         }
    }

    public void setCollectionDate()
    {
        // The summary appears only once both a date and a time are set.
        if(!TextUtils.isEmpty(slotDate) && !TextUtils.isEmpty(slotTime)){
            binding.tvSlotDate.setText("Your Sample Collection Slot date\n" +DateTimeUtil.convertDate(slotDate, "dd-MM-yyyy", "dd MMM yyyy") + ", " +slotTime);
        }
    }

    @Override
    public void onSlotSelect(int position) {
        // The index refers to the filtered list that the SlotAdapter was built from.
        slotTime = filterslotList.get(position);
        setCollectionDate();
    }


    public void setSlotAdapter()
    {
        // The filtered list is rebuilt from the full slotList on each call, so switching dates
        // never mixes in slots from an earlier filter.
        filterslotList.clear();

        for(String s: slotList){
            // Slots are filtered only when the chosen date is today; for any other date every slot
            // is kept.
            if(slotDate.equalsIgnoreCase(DateTimeUtil.getCurrentDate())){
                try {
                    String currentTime = DateTimeUtil.getCurrentExtendedTime(interval);
                    // The part after "-" is the slot's end time; for example, "10:00 AM-11:00 AM"
                    // gives "11:00 AM", which is parsed with hh:mm a and rewritten as 24-hour
                    // "11:00" on the slot's date. The slot is kept only when
                    // DateTimeUtil.checkDate accepts the extended current time against that end.
                    // Slot text without a "-" throws on timeSlot[1], and the catch drops that
                    // slot.
                    String[] timeSlot = s.split("-");

                    boolean b =  DateTimeUtil.checkDate(currentTime, DateTimeUtil.convertDate(slotDate+" "+timeSlot[1], "dd-MM-yyyy hh:mm a", "dd-MM-yyyy HH:mm"));

                    if(b){
                        filterslotList.add(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                filterslotList.add(s);
            }



        }



        // If filtering leaves nothing, a "no slots" message replaces the list.
        if(filterslotList.size()>0){
            SlotAdapter adapter = new SlotAdapter(getContext(), filterslotList, this);
            binding.rvSlotList.setAdapter(adapter);

            binding.tvNoSlots.setVisibility(View.GONE);
            binding.rvSlotList.setVisibility(View.VISIBLE);
        }else {
            binding.tvNoSlots.setVisibility(View.VISIBLE);
            binding.rvSlotList.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the inline add-address form without clearing its fields.
     */
    public void hideAddressView(){
        binding.addAddress.rlParent.setVisibility(View.GONE);
    }

    /**
     * Reports whether the inline add-address form is currently showing.
     */
    public boolean getAddressView(){
        return binding.addAddress.rlParent.getVisibility()==View.VISIBLE;
    }

    /**
     * Returns false at the first failing check and shows one toast for it. The pincode must be
     * non-empty and at least six characters after trimming. A spinner position of 0 or less means
     * the placeholder is selected or nothing is selected.
     */
    public boolean validate(){
        boolean b = true;
        if(TextUtils.isEmpty(binding.addAddress.etHno.getText().toString().trim())){
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_building_no_house_no_flat_no_plot_no));
            b = false;
        }else if(TextUtils.isEmpty(binding.addAddress.etStreet.getText().toString().trim())){
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_street_area));
            b = false;
        }  else if(TextUtils.isEmpty(binding.addAddress.etPinCode.getText().toString().trim())){
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_pincode));
            b = false;
        }else if(binding.addAddress.etPinCode.getText().toString().trim().length()<6){
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_vpincode));
            b = false;
        }else if(binding.addAddress.spinState.getSelectedItemPosition()<=0){
            ToastUtil.showToastLong(getContext(), getString(R.string.select_state));
            b = false;
        }else if(binding.addAddress.spinCity.getSelectedItemPosition()<=0){
            ToastUtil.showToastLong(getContext(), getString(R.string.select_city));
            b = false;
        }else if(TextUtils.isEmpty(tag)){
            ToastUtil.showToastLong(getContext(), getString(R.string.select_type));
            b = false;
        }
        return b;
    }


    /**
     * A new adapter is built over stateList each time the states response arrives.
     */
    public void setState()
    {
        stateAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_spinner, stateList);
        binding.addAddress.spinState.setAdapter(stateAdapter);
    }

    /**
     * A new adapter is built over cityList whenever the city list is rebuilt for a state or reset
     * to its placeholder.
     */
    public void setCity()
    {
        cityAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_spinner, cityList);
        binding.addAddress.spinCity.setAdapter(cityAdapter);

        // In edit mode, the city spinner is moved to the city of addressListItem, found by its
        // display name in the new adapter.
        if(!addressId.equalsIgnoreCase("0")){
            binding.addAddress.spinCity.setSelection(cityAdapter.getPosition(addressListItem.getCityName()));
        }
    }






    /**
     * Like the other request helpers, this does nothing when offline: no request and no dialog.
     * The dialog it shows is dismissed by handleResponse or handleErrorMessage.
     */
    public void states()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.states("Home/ActiveStates");
        }
    }

    /**
     * The state id comes from stateMap, and the response rebuilds cityList through the
     * Home/CityByStateId branch.
     */
    public void cities(String stateId)
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.cityByStateId(stateId,"Home/CityByStateId");
        }
    }


    /**
     * The response fills dateList and slotList and clears any chosen slot.
     */
    public void orderDates()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.orderDates("Home/OrderDates");
        }
    }

    /**
     * The response replaces addressList and re-finds selectedAddressId.
     */
    public void addressList()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.addressList("User/UserAddresses");
        }
    }


    /**
     * Callers run validate first, so both spinners hold real entries and their names resolve
     * through cityMap and stateMap.
     */
    public void addAddress()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            AddressRequest requestModel = new AddressRequest();
            requestModel.setAddress1(binding.addAddress.etHno.getText().toString());
            requestModel.setAddress2(binding.addAddress.etStreet.getText().toString());

            requestModel.setAddressType(tag);
            // addressId is sent as the record id; "0" goes with the add call below.
            requestModel.setId(addressId);
            requestModel.setPinCode(binding.addAddress.etPinCode.getText().toString());
            requestModel.setCityId(cityMap.get(binding.addAddress.spinCity.getSelectedItem().toString()));
            requestModel.setStateId(stateMap.get(binding.addAddress.spinState.getSelectedItem().toString()));
            requestModel.setUserId(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
            requestModel.setLocality(binding.addAddress.etLandMark.getText().toString());
            requestModel.setLandmark(binding.addAddress.etLandMark.getText().toString());


            // Add and edit use the same path, so one handleResponse branch covers both outcomes.
            if(addressId.equalsIgnoreCase("0")){
                apiRequest.addAddress(requestModel,"User/Address");
            }else {
                apiRequest.editAddress(requestModel,"User/Address");
            }

        }
    }

    @Override
    public void handleResponse(String data, String url) {
        // The dialog is dismissed before branching, so it closes for every endpoint, including
        // paths that no branch matches.
        ProgressHUD.dismissDialog();
        // Each OrderDates response starts from a clean state: both lists, interval and the slot
        // choice are reset, and the slot views are hidden until a date is picked again.
        if(url.equalsIgnoreCase("Home/OrderDates")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray dateArray = jsonObject.optJSONArray("dates");
                JSONArray slotArray = jsonObject.optJSONArray("timeSlotes");
                String duration = jsonObject.optString("duration");

                slotList.clear();
                dateList.clear();
                interval = 0;

                slotDate = "";
                slotTime = "";

                binding.rvSlotList.setVisibility(View.GONE);
                binding.tvSlotLabel.setVisibility(View.GONE);

                try {
                    // duration is parsed only when present. A value that is not numeric is caught
                    // and leaves interval at 0.
                    if(Utility.checkforNullorEmpty(duration)){
                        interval = Integer.parseInt(duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A date is kept only if DateTimeUtil.checkDate1 accepts it against today's date.
                for(int i=0; i<dateArray.length(); i++){
                    String date = dateArray.optString(i);
                    boolean b =   DateTimeUtil.checkDate1(date, DateTimeUtil.getCurrentDate());
                    if (b){
                        dateList.add(date);
                    }
                }

                // Slots are stored as sent and filtered per date later in setSlotAdapter.
                for(int i=0; i<slotArray.length(); i++){
                    String time = slotArray.optString(i);
                    slotList.add(time);
                }

                // A new adapter is built over the freshly filled dateList.
                DateAdapter dateAdapter = new DateAdapter(getContext(), dateList, this);
                binding.rvDateList.setAdapter(dateAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if(url.equalsIgnoreCase("Home/ActiveStates")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray itemArray = jsonObject.optJSONArray("item");
                // The placeholder at index 0 is what lets spinner position 0 mean no state in
                // validate and in the spinner listener.
                stateList.add("Select State");

                for(int i=0; i<itemArray.length(); i++){
                    JSONObject jsonObject1 = itemArray.optJSONObject(i);
                    stateList.add(jsonObject1.optString("name"));
                    stateMap.put(jsonObject1.optString("name"), jsonObject1.optString("id"));
                }
                setState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(url.equalsIgnoreCase("Home/CityByStateId")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray itemArray = jsonObject.optJSONArray("item");
                // The city list is replaced as a whole for each state, with the placeholder first,
                // so validate can treat position 0 as no city.
                cityList.clear();
                cityMap.clear();
                cityList.add("Select City");

                for(int i=0; i<itemArray.length(); i++){
                    JSONObject jsonObject1 = itemArray.optJSONObject(i);
                    cityList.add(jsonObject1.optString("name"));
                    cityMap.put(jsonObject1.optString("name"), jsonObject1.optString("id"));
                }
                setCity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(url.equalsIgnoreCase("User/UserAddresses")){
            try {
                // The address response is parsed with Gson into AddressListResponse, unlike the
                // other branches, which read raw JSON.
                AddressListResponse addressListResponse = new Gson().fromJson(data, AddressListResponse.class);
                addressList.clear();

                if(addressListResponse.getStatus().equalsIgnoreCase("Success")){
                    LogUtil.showErrorLog("address",addressListResponse.getResult()+"...");
                    // The list object is replaced, so the adapter built next sees the new data.
                    addressList = addressListResponse.getResult();
                    setAddressAdapter();

                    // After a reload, for example when returning from an edit, the summary card is
                    // redrawn from the fresh copy of the selected address.
                    if(Utility.checkforNullorEmpty(selectedAddressId)){
                        for(AddressListItem addressListItem:addressList){
                            if(addressListItem.getId().equalsIgnoreCase(selectedAddressId)){
                                setAddressItem(addressListItem);
                            }
                        }
                    }
                }else {
                    // A failed status clears the adapters of both lists, and setAddressAdapter
                    // then hides the empty sheet list.
                    binding.rvList.setAdapter(null);
                    binding.layoutSelectAddress.rvList.setAdapter(null);
                    setAddressAdapter();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(url.equalsIgnoreCase("User/Address")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A successful add or edit closes and clears the form, then reloads the address
                // list so the new entry appears. A failed one shows the server's message.
                if(jsonObject.optString("status").equalsIgnoreCase("Success")){
                    binding.addAddress.rlParent.setVisibility(View.GONE);
                    reset();
                    addressList();

                } else {
                    ToastUtil.showToastLong(getContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if(url.equalsIgnoreCase("Order/CartCityV2")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                // After the cart-city update succeeds, the chosen city and lab are stored, so the
                // next checkout comparison matches, and the host moves to the member step.
                if(jsonObject.optString("status").equalsIgnoreCase("Success")){
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CITY_ID, cityId);
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CITY, cityName);
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.LAB_ID, labId);

                    ((HomeActivity)getContext()).setMember();
                } else {
                    ToastUtil.showToastLong(getContext(), jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(url.equalsIgnoreCase("Home/LabId")){
            try {
                JSONObject jsonObject = new JSONObject(data);
                // The lab id is stored first because updateCart sends it and the later success
                // branch saves it.
                labId = jsonObject.optString("lab_id");

                updateCart();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }

    @Override
    public void handleErrorMessage(String errorMessage, String url) {
        // The dialog is dismissed for errors from every endpoint; only a failed cart-city update
        // does more.
        ProgressHUD.dismissDialog();
        try {
            // A failed cart-city update clears the stored cart count and cart data, then sends the
            // user to the home screen.
            if(url.equalsIgnoreCase("Order/CartCityV2")){
                PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "0");
                PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
                ((HomeActivity)getContext()).setHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reset()
    {
        binding.addAddress.etHno.setText("");
        binding.addAddress.etStreet.setText("");
        binding.addAddress.etLandMark.setText("");
        binding.addAddress.etPinCode.setText("");
        // Clearing tag means a type must be picked again before the next save.
        tag = "";

        // Moving the state spinner back to the placeholder also makes its listener reset the city
        // list, when the selection actually changes.
        binding.addAddress.spinState.setSelection(0);
        binding.addAddress.spinCity.setSelection(0);

        binding.addAddress.tvHome.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvWork.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvOthers.setBackgroundResource(R.drawable.custom_blueborder_bg);
        binding.addAddress.tvHome.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvWork.setTextColor(getResources().getColor(R.color.black));
        binding.addAddress.tvOthers.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Called only after the Home/LabId response, so labId holds the newly looked-up value.
     */
    public void updateCart()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.updateCartCity(labId,"Order/CartCityV2");
        }
    }


    /**
     * The lookup is keyed by cityName, which was copied from the selected address in
     * setAddressItem.
     */
    public void getLabId()
    {
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.getLabId(cityName,"Home/LabId");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either result refreshes the dates, which also clears any chosen slot. Only RESULT_OK
        // reloads the address list as well.
        if(requestCode == this.requestcode){
            if(resultCode == Activity.RESULT_OK){
                addressList();
                orderDates();
            } else {
                orderDates();
            }
        }
    }

    /**
     * Copies the address's city into the static fields used at checkout, closes the sheet and
     * swaps the empty card for the summary card.
     */
    public void setAddressItem(AddressListItem addressListItem){
        cityId=addressListItem.getCityId();
        cityName=addressListItem.getCityName();
        binding.layoutSelectAddress.rlParent.setVisibility(View.GONE);

        binding.cvSelectAddress.setVisibility(View.GONE);
        binding.cvSelectedAddress.setVisibility(View.VISIBLE);

        List<String> list = new ArrayList<>();

        // Non-empty parts are joined with ", " in a fixed order: address1, address2, locality,
        // state, city, pincode. Empty parts are skipped, so no doubled separators appear.
        if(Utility.checkforNullorEmpty(addressListItem.getAddress1())){
            list.add(addressListItem.getAddress1());
        }

        if(Utility.checkforNullorEmpty(addressListItem.getAddress2())){
            list.add(addressListItem.getAddress2());
        }

        if(Utility.checkforNullorEmpty(addressListItem.getLocality())){
            list.add(addressListItem.getLocality());
        }

        if(Utility.checkforNullorEmpty(addressListItem.getStateName())){
            list.add(addressListItem.getStateName());
        }

        if(Utility.checkforNullorEmpty(addressListItem.getCityName())){
            list.add(addressListItem.getCityName());
        }

        if(Utility.checkforNullorEmpty(addressListItem.getPincode())){
            list.add(addressListItem.getPincode());
        }

        binding.tvDescription.setText(TextUtils.join(", ", list));
        // The tag shows the address type in upper case, but a non-empty otherAddressValue replaces
        // it.
        binding.tvTag.setText(addressListItem.getAddressType().toUpperCase());

        if(Utility.checkforNullorEmpty(addressListItem.getOtherAddressValue())){
            binding.tvTag.setText(addressListItem.getOtherAddressValue().toUpperCase());
        }

    }

    /**
     * Sends the booking-scheduled event with the address, date and time. Any exception is caught
     * here, so a failure only loses the event.
     */
    public void setWebEngageEvent(){
        try {
            Map<String, Object> user = new HashMap<>();

            AddressListItem selectedItem = null;
            // The loop looks at every item, so the last item whose id matches selectedAddressId is
            // used.
            for(AddressListItem item : addressList){
                if(selectedAddressId.equalsIgnoreCase(item.getId())){
                    selectedItem = item;
                }
            }

            user.put("Address", selectedItem.getAddress1()+" "+selectedItem.getAddress2());

            if(Utility.checkforNullorEmpty(slotDate)){
                // The event date is rewritten from dd-MM-yyyy to yyyy-MM-dd.
                user.put("date", DateTimeUtil.convertDate(slotDate, "dd-MM-yyyy", "yyyy-MM-dd"));
            }

            user.put("time", slotTime);

            Utility.webEngageEvent(AppConstants.EVENT_BOOKSCHEDULED, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
