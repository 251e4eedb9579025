/*
 * Runs the member step of the cart flow. It loads the cart and the user's patient list from the
 * server, shows both in lists, and lets the user add or edit a patient through a slide-up form. It
 * also tracks which patients are selected before handing over to HomeActivity's cart step. Every
 * request goes through ApiRequest, and each response returns to handleResponse, which branches on
 * the endpoint string. Selected patients sit in a static list that is cleared whenever the view is
 * created and whenever a patient list response arrives. Selections, additions, cart views and
 * removals are also reported as analytics events through Utility.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Adapter.CartAdapter;
import com.evrevia.app.Ui.Home.Adapter.CartMemberAdapter;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.Listener.CartListener;
import com.evrevia.app.Ui.Home.Listener.CartMemberListener;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CartList.CartResponse;
import com.evrevia.app.Ui.Models.Patient.PatientRequest;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.Ui.Models.PatientList.PatientListResponse;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.fragment.DatePickerFragment;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeListeners;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.StringUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.base.util.Validator;
import com.evrevia.app.databinding.FragmentMemberBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The adapters call back into this fragment through CartMemberListener and CartListener, the date
 * picker through DateTimeListeners, and ApiRequest through IScreen.
 */
public class MemberFragment extends Fragment implements View.OnClickListener, CartMemberListener, DateTimeListeners, CartListener, IScreen {
    ApiRequest apiRequest;
    /**
     * Static, so the selection belongs to the class rather than to one instance. Selection is
     * toggled with contains/remove, so matching depends on PatientListItem's equals.
     */
    public static ArrayList<PatientListItem> selectedPatient=new ArrayList<>();
    FragmentMemberBinding binding;
    ArrayList<String>cartList=new ArrayList<>();
    ArrayList<String>memberList=new ArrayList<>();
    /**
     * Empty means no gender chosen, which validate rejects. "1" is male and "2" is female, as set
     * by the two gender icons.
     */
    String gender="";
    public ArrayList<PatientListItem> patientList=new ArrayList<>();
    String []relation = {"Select Relation","Self","Father","Mother","Spouse","Son","Daughter","Family"};
    // Server relation ids, index-aligned with the relation spinner entries
    String []relationId = {"0","7","1","2","3","4","5","6"};
    /**
     * dob is held as yyyy-MM-dd and shown on screen as dd/MM/yyyy. A patientId of "0" makes a save
     * an add; any other value makes it an edit.
     */
    String dob="",patientId="0"; ;
    String selectedPatientId="";
    public MemberFragment() {
        // Required empty public constructor
    }
    /**
     * Replaced on each successful cart response. onDelete indexes into this list, so adapter
     * positions must match it.
     */
    ArrayList<CartDataItem> cartItems=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_member,container,false);
        // Passing this as the IScreen routes every response and error for this screen back to
        // handleResponse and handleErrorMessage.
        apiRequest=new ApiRequest(getContext(),this);
        // Each new view starts with no selected members and an empty CartFragment cart map, even
        // if the fragment instance is reused.
        selectedPatient.clear();
        CartFragment.cartMap.clear();
        init();
        return binding.getRoot();
    }
    public void init(){
        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(),PreferenceUtil.NAME,""))){
            binding.tvName.setText(PreferenceUtil.getStringPrefs(getContext(),PreferenceUtil.NAME,""));
        }
        // The cart and patient requests are both sent from here. Each shows the progress dialog,
        // and each response dismisses it in handleResponse.
        getCart();

        // Spinner positions line up with the relation labels, so the selected position is also the
        // index used in relationId.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.layout_spinner,relation);
        binding.addMember.spinType.setAdapter(adapter);

        getPatients();
        binding.steps.rlMember.setBackgroundResource(R.drawable.circle_yellow);

        binding.tvNext.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.cvAddMember.setOnClickListener(this);
        binding.addMember.tvClear.setOnClickListener(this);
        binding.addMember.tvSave.setOnClickListener(this);
        binding.addMember.tvClose.setOnClickListener(this);
        binding.addMember.ivFemale.setOnClickListener(this);
        binding.addMember.ivMale.setOnClickListener(this);
        binding.addMember.rlDob.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // A single handler serves every view registered in init, dispatching on the view id.
        switch (view.getId()){
            case R.id.tvClear:
                reset();
                break;
            case R.id.tvSave:
                if(validate()){
                    addPatient();
                }
                break;
            case R.id.cvAddMember:
                // Resetting to "0" makes the next save add a new patient rather than edit the one
                // last opened.
                patientId="0";
                binding.addMember.rlParent.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.slide_up);
                binding.addMember.rlDetails.startAnimation(animation);
                // Clears values left over from an earlier edit so the form opens empty.
                reset();
                break;
            case R.id.tvClose:
                binding.addMember.rlParent.setVisibility(View.GONE);
                break;
            case R.id.tvNext:

                // At least one member must be selected before HomeActivity moves to the cart step.
                if(selectedPatient.size()>0){
                    ((HomeActivity)getActivity()).setCart();
                }
                else {
                    ToastUtil.showToastLong(getContext(),"Select Member.");
                }

                break;
            case R.id.ivBack:
                ((HomeActivity)getActivity()).setHome();
                break;
            case R.id.ivMale:
                binding.addMember.ivMale.setImageResource(R.drawable.male_s);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
                gender="1";
                break;
            case R.id.ivFemale:
                binding.addMember.ivMale.setImageResource(R.drawable.male_u);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_s);
                gender="2";
                break;
            case R.id.rlDob:
                // rlDob is passed as the anchor view so setDate can tell which field the chosen
                // date belongs to.
                showDatePickerDialog(binding.addMember.rlDob);
                break;
        }
    }

    public void setMemberAdapter(){
        // When the list is empty no adapter is set, so whatever adapter the RecyclerView already
        // holds stays in place.
        if(patientList.size()>0){
            CartMemberAdapter memberAdapter=new CartMemberAdapter(getContext(),patientList,this);
            binding.rvMemberList.setAdapter(memberAdapter);

        }
    }

    @Override
    public void onMemberEditClick(int position) {
        // A non-"0" patientId makes addPatient send an edit instead of an add. It goes back to "0"
        // after a successful User/Patient response, or when add member is tapped.
        patientId=patientList.get(position).getId();
        binding.addMember.rlParent.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.slide_up);
        binding.addMember.rlDetails.startAnimation(animation);

        binding.addMember.etName.setText(patientList.get(position).getName());
        binding.addMember.etMobileNumber.setText(patientList.get(position).getMobile());
        binding.addMember.etEmail.setText(patientList.get(position).getEmail());
        if(Utility.checkforNullorEmpty(patientList.get(position).getBirthdate())){
            // The first ten characters are treated as dd/MM/yyyy. For example, "25/03/1990" is
            // displayed as is and stored in dob as "1990-03-25".
            binding.addMember.tvDOB.setText(patientList.get(position).getBirthdate().substring(0,10));
            dob=DateTimeUtil.convertDate(patientList.get(position).getBirthdate().substring(0,10),"dd/MM/yyyy","yyyy-MM-dd");

        }
        if(Utility.checkforNullorEmpty(patientList.get(position).getGender())){
            gender=patientList.get(position).getGender();
            // The spinner drops to the placeholder first, so an unmatched relation code leaves
            // "Select Relation" shown and validate will block the save.
            binding.addMember.spinType.setSelection(0);

            if(gender.equalsIgnoreCase("1")){
                binding.addMember.ivMale.setImageResource(R.drawable.male_s);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
            }
            else if(gender.equalsIgnoreCase("2")){
                binding.addMember.ivMale.setImageResource(R.drawable.male_u);
                binding.addMember.ivFemale.setImageResource(R.drawable.female_s);
            }

        }
        if(Utility.checkforNullorEmpty(patientList.get(position).getRelation())){
            // The mapping is the inverse of relationId: code "7" selects position 1 (Self), codes
            // "1" to "6" select positions 2 to 7.
            if(patientList.get(position).getRelation().equalsIgnoreCase("7")){
                binding.addMember.spinType.setSelection(1);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("1")){
                binding.addMember.spinType.setSelection(2);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("2")){
                binding.addMember.spinType.setSelection(3);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("3")){
                binding.addMember.spinType.setSelection(4);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("4")){
                binding.addMember.spinType.setSelection(5);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("5")){
                binding.addMember.spinType.setSelection(6);
            }
            else if(patientList.get(position).getRelation().equalsIgnoreCase("6")){
                binding.addMember.spinType.setSelection(7);
            }

        }
    }

    @Override
    public void onMemberSelect(int position) {
        // Tapping toggles selection. The analytics event fires only when a member is added to the
        // selection, not when one is removed.
        if(selectedPatient.contains(patientList.get(position))){
            selectedPatient.remove(patientList.get(position));
        }
        else {
            setSelectMemberWebEngageEvent(patientList.get(position));
            selectedPatient.add(patientList.get(position));

        }
    }

    public void hideMemberView(){
        binding.addMember.rlParent.setVisibility(View.GONE);
    }
    /**
     * Reports whether the add/edit form is currently showing.
     */
    public boolean getMemberView(){
        return binding.addMember.rlParent.getVisibility()==View.VISIBLE;
    }
    /**
     * Checks run in order and stop at the first failure, which shows a single toast. Mobile
     * numbers shorter than ten characters are rejected, but longer ones pass. The date of birth is
     * checked through the displayed text, not through dob.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(binding.addMember.etName.getText().toString())) {
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_namee));
            return false;
        } else if (binding.addMember.spinType.getSelectedItemPosition()==0) {
            ToastUtil.showToastLong(getContext(), getString(R.string.select_relation));
            return false;
        } else if (TextUtils.isEmpty(binding.addMember.etMobileNumber.getText().toString())) {
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_mobile_noo));
            return false;
        } else if (binding.addMember.etMobileNumber.getText().toString().length() < 10) {
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_valid_mobile_noo));
            return false;
        } else if (TextUtils.isEmpty(binding.addMember.etEmail.getText().toString())) {
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_email));
            return false;
        } else if (!Validator.validateMail(binding.addMember.etEmail.getText().toString())) {
            ToastUtil.showToastLong(getContext(), getString(R.string.enter_valid_email));
            return false;
        }
        else if (TextUtils.isEmpty(binding.addMember.tvDOB.getText().toString())) {
            ToastUtil.showToastLong(getContext(), getString(R.string.select_dob));
            return false;
        }
        else if (TextUtils.isEmpty(gender)) {
            ToastUtil.showToastLong(getContext(), getString(R.string.select_gender));
            return false;
        }
        return true;
    }

    public void showDatePickerDialog(View view) {
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setDateTimeListeners(this, view);

        // Preselect the stored date of birth (yyyy-MM-dd) when one is set
        int year = 0, month = 0, day = 0;
        try {
            if (view.getId() == R.id.rlDob && !TextUtils.isEmpty(dob)) {
                // Reads fixed positions of yyyy-MM-dd. For example, "1990-03-25" gives day 25,
                // month 3 and year 1990. If parsing fails, the fields not yet assigned stay 0.
                day = Integer.parseInt(dob.substring(8, 10));
                month = Integer.parseInt(dob.substring(5, 7));
                year = Integer.parseInt(dob.substring(0, 4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        datePicker.setDefaultYear(30, false);
        datePicker.setMaximumDateInDatePicker(true);
        datePicker.setMinimumForDob(true);
        datePicker.setMinimumDateInDatePicker(118, true);
        datePicker.setDefaultDate(year, month, day, false);
        datePicker.setMode(1);
        // Shown with the activity's framework FragmentManager under the tag "timePicker".
        datePicker.show(getActivity().getFragmentManager(), "timePicker");
    }

    @Override
    public void setDate(int year, int month, int day, View view) {
        // Only the date-of-birth field is handled. dob is built by StringUtil, then converted to
        // dd/MM/yyyy for display.
        if (view.getId() == R.id.rlDob) {
            dob = StringUtil.getDateWithddmmyyyy(getContext(), year, month, day);
            binding.addMember.tvDOB.setText(DateTimeUtil.convertDate(dob,"yyyy-MM-dd","dd/MM/yyyy"));

        }


    }
    @Override
    public void setTime(int hourOfDay, int minute) {

    }
    public void getPatients(){
            // When offline, nothing is sent and no dialog or message is shown.
            if (NetworkUtil.checkInternetConnection(getContext())) {
                ProgressHUD.showDialog(getContext(), "", false);
                apiRequest.patientsList("User/UserPatients");
            }
        }
    public void addPatient(){
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Converts the spinner position to the server id. For example, Spouse at position 4
            // sends relationId[4] = "3".
            String selected=relationId[binding.addMember.spinType.getSelectedItemPosition()];
            ProgressHUD.showDialog(getContext(), "", false);
            // Carries patientId ("0" for a new patient), the stored user id, the form fields, dob
            // as yyyy-MM-dd, the gender code and the relation id.
            PatientRequest patientRequest = new PatientRequest(patientId,
                    PreferenceUtil.getStringPrefs(getContext(),PreferenceUtil.USER_ID,""), binding.addMember.etName.getText().toString(),
                    binding.addMember.etMobileNumber.getText().toString(), dob,gender,binding.addMember.etEmail.getText().toString(),
                     selected);
            // Add and edit post to the same endpoint, so handleResponse treats both in one branch.
            // Only an add sends the new-member event.
            if (patientId.equalsIgnoreCase("0")) {
                setMemeberWebEngageEvent();
                apiRequest.addPatient(patientRequest,"User/Patient");
            }else {
                apiRequest.editPatient(patientRequest,"User/Patient");
            }

        }
    }
    @Override
    public void handleResponse(String response, String endpoint) {
        // Dismissed before branching, so the dialog closes for every endpoint, including unmatched
        // ones.
        ProgressHUD.dismissDialog();
        // Responses from both carts() and deleteCart() arrive under "Order/Cart" and are parsed
        // here as a CartResponse.
        if(endpoint.equalsIgnoreCase("Order/Cart")){
            try{
                Gson gson = new Gson();
                CartResponse cartResponse= gson.fromJson(response, CartResponse.class);
                if(cartResponse.getStatus().equalsIgnoreCase("Success")){
                    cartItems=cartResponse.getItem().getCartData();
                    // The count and the raw JSON are saved before setCartData runs, because
                    // setCartData checks CARTDATA before it builds the adapter.
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT,cartItems.size()+"");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA,response+"");
                   setCartData();
                }
                else {
                    ToastUtil.showToastLong(getContext(),cartResponse.getMessage());

                    // On a failure status, the count is stored as "0" and the saved cart data is
                    // cleared. setCartData is not called on this path.
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT,"0");
                    PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA,"");

                }
                ((HomeActivity)getActivity()).setCartCount();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(endpoint.equalsIgnoreCase("User/Patient")){
            try{
                final JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("Success")) {

                    // After a successful add or edit, the form goes back to add mode, closes,
                    // clears its fields, and the patient list is fetched again.
                    patientId="0";
                    binding.addMember.rlParent.setVisibility(View.GONE);
                    reset();
                    getPatients();

                }else {
                    ToastUtil.showToastLong(getContext(),jsonObject.optString("message"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(endpoint.equalsIgnoreCase("User/UserPatients")){
            try{

                Gson gson = new Gson();
                PatientListResponse listResponse= gson.fromJson(response, PatientListResponse.class);
                // Earlier selections are dropped on every list response, whatever the status,
                // because the list is about to be rebuilt.
                selectedPatient.clear();
                if(listResponse.getStatus().equalsIgnoreCase("Success")){
                    // On a failure status, patientList keeps its previous items, and
                    // setMemberAdapter rebuilds the list from them.
                    patientList=listResponse.getItem();


                }
                setMemberAdapter();

            }catch (Exception e){
                e.printStackTrace();
            }

        }


    }

    @Override
    public void handleErrorMessage(String error, String endpoint) {
        // Errors only close the progress dialog and show nothing to the user.
        ProgressHUD.dismissDialog();
    }
    @Override
    public void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_CART_MEMBER);
        // The name is refreshed each time the fragment resumes, so a change made elsewhere is
        // picked up.
        binding.tvName.setText(Utility.getName(getContext()));
    }

    /**
     * Clears the form's fields, dob and gender, but leaves patientId as it is.
     */
    public void reset(){
        binding.addMember.etName.setText("");
        binding.addMember.etMobileNumber.setText("");
        binding.addMember.etEmail.setText("");
        binding.addMember.tvDOB.setText("");
        dob="";
        gender="";
        binding.addMember.spinType.setSelection(0);
        binding.addMember.ivMale.setImageResource(R.drawable.male_u);
        binding.addMember.ivFemale.setImageResource(R.drawable.female_u);
    }
    public void getCart(){
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
           apiRequest.carts( "Order/Cart");
        }
    }
    public void setCartData(){
        // The adapter and the cart-viewed event depend on cart JSON having been stored by a
        // successful cart response. checkCart runs either way.
        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTDATA,""))){
            CartAdapter adapter=new CartAdapter(getContext(),cartItems,this);
            binding.rvCartList.setAdapter(adapter);
            setCartWebEngageEvent();
        }
        checkCart();
    }

    @Override
    public void onDelete(int position) {
        // Removal goes ahead only when Utility.checkProduct returns true for the item's id. The
        // removal event is built from the same list entry.
        if(Utility.checkProduct(getContext(),cartItems.get(position).getId())){
            removeCart(cartItems.get(position).getId());
            setPackageRemoveCartWebEngageEvent(cartItems.get(position));

        }
    }
    public void removeCart(String id){
        if(NetworkUtil.checkInternetConnection(getContext())){
            ProgressHUD.showDialog(getContext(),"",false);
            apiRequest.deleteCart(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID,""),id,"Order/Cart");
        }
    }
    public void checkCart(){
        // Compares the stored count with "0". The context is cast to HomeActivity to mark the cart
        // empty.
        if(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CARTCOUNT,"").equalsIgnoreCase("0")){
            ((HomeActivity)getContext()).setCartEmpty();
        }
    }


    /**
     * Built from the live form values. Any gender other than "1" is reported as Female.
     */
    public void setMemeberWebEngageEvent(){
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("Full name", binding.addMember.etName.getText().toString());
            map.put("Relationship", binding.addMember.spinType.getSelectedItem().toString());
            map.put("Phone", binding.addMember.etMobileNumber.getText().toString());
            map.put("DOB", dob);

            if(gender.equalsIgnoreCase("1")){
                map.put("Gender", "Male");
            }
            else {
                map.put("Gender", "Female");
            }
            Utility.webEngageEvent(AppConstants.EVENT_ADDNEWMEMBER,map);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void setSelectMemberWebEngageEvent(PatientListItem item){
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("Full name", item.getName());
            // Translates the relation code back to its label. An unknown or empty code leaves
            // Relationship out of the event.
            if(Utility.checkforNullorEmpty(item.getRelation())){
                if(item.getRelation().equalsIgnoreCase("7")){
                    map.put("Relationship", "Self");
                }
                else if(item.getRelation().equalsIgnoreCase("1")){
                    map.put("Relationship", "Father");
                }
                else if(item.getRelation().equalsIgnoreCase("2")){
                    map.put("Relationship", "Mother");
                }
                else if(item.getRelation().equalsIgnoreCase("3")){
                    map.put("Relationship", "Spouse");
                }
                else if(item.getRelation().equalsIgnoreCase("4")){
                    map.put("Relationship", "Son");
                }
                else if(item.getRelation().equalsIgnoreCase("5")){
                    map.put("Relationship", "Daughter");
                }
                else if(item.getRelation().equalsIgnoreCase("6")){
                    map.put("Relationship", "Family");
                }
            }

            map.put("Phone", item.getMobile());
            if(Utility.checkforNullorEmpty(item.getBirthdate())){
                // Same conversion as the edit form, so DOB is sent as yyyy-MM-dd.
                map.put("DOB", DateTimeUtil.convertDate(item.getBirthdate().substring(0,10),"dd/MM/yyyy","yyyy-MM-dd"));
            }

            // If getGender returns null, the exception is caught below and this event is not sent.
            if(item.getGender().equalsIgnoreCase("1")){
                map.put("Gender", "Male");
            }
            else {
                map.put("Gender", "Female");
            }
            Utility.webEngageEvent(AppConstants.EVENT_MEMBERSELECTED,map);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Builds parallel comma-joined lists from cartItems, so the nth entry of each list belongs to
     * the same item.
     */
    public void setCartWebEngageEvent(){
        try {

            ArrayList<String>items=new ArrayList<>();
            ArrayList<String>itemsid=new ArrayList<>();
            ArrayList<String>itemsName=new ArrayList<>();
            ArrayList<String>price=new ArrayList<>();
            ArrayList<String>discount=new ArrayList<>();
            double subTotal=0.0;
            Iterator<CartDataItem> iterator = cartItems.iterator();
            while(iterator.hasNext()){
                CartDataItem testList = iterator.next();

                // Type "1" is labelled Test; every other value is labelled Package.
                if(testList.getType().equalsIgnoreCase("1")){
                    items.add("Test");
                }
                else {
                    items.add("Package");
                }
                itemsid.add(testList.getId());
                itemsName.add(testList.getName());
                price.add(testList.getMrp());
                discount.add(testList.getPrice());
                try
                {
                    // Prices that cannot be parsed are skipped. For example, "500", "abc" and
                    // "250" give a subtotal of 750.0.
                    subTotal+= Double.parseDouble( testList.getPrice());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemType", TextUtils.join(",", items));
            map.put("ItemId", TextUtils.join(",", itemsid));
            map.put("ItemName", TextUtils.join(",", itemsName));
            map.put("PriceMrp", TextUtils.join(",", price));
            map.put("City", PreferenceUtil.getStringPrefs(getContext(),PreferenceUtil.CITY,""));
            map.put("DiscountPrice", TextUtils.join(",", discount));
            map.put("Sub Total", subTotal);

            Utility.webEngageEvent(AppConstants.EVENT_CARTVIEWED,map);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void setPackageRemoveCartWebEngageEvent(CartDataItem item){
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemId", item.getId());
            map.put("ItemName", item.getName());
            // Here type "1" is labelled Package and every other value Test.
            if(item.getType().equalsIgnoreCase("1")){
                map.put("Item Type","Package");
            }
            else {
                map.put("Item Type","Test");
            }
            // If the MRP cannot be parsed as a double, the exception is caught below and this
            // event is not sent.
            map.put("PriceMrp", Double.parseDouble( item.getMrp()));
            map.put("DiscountPrice", item.getPrice());
            map.put("City", PreferenceUtil.getStringPrefs(getContext(),PreferenceUtil.CITY,""));
            map.put("No. of test", "");
            map.put("IncludedTests", "");
            Utility.webEngageEvent(AppConstants.EVENT_REMOVECART,map);
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
