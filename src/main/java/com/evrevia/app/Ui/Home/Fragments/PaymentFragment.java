/*
 * Drives the checkout payment step: it totals the shared cart, fetches a home collection charge,
 * applies coupons and tips, creates the order and, for online payment, hands off to the Alrara
 * checkout SDK. Every server call goes through an ApiRequest, and all replies come back to
 * handleResponse, which uses the request tag to decide what to do next. The online path is a chain
 * of calls: createOrder, then the "Order/Order" reply, then getPaymentAuthToken, then the
 * "generate-token" reply, then inititatePayment, then onPaymentSuccess or onPaymentFailed. State
 * is shared with other fragments through static fields: CartFragment.cartMap, AddressFragment's
 * slot and address fields, and MemberFragment.selectedPatient. clearCartData resets all of them
 * once an order is placed.
 */
package com.evrevia.app.Ui.Home.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Adapter.CouponsAdapter;
import com.evrevia.app.Ui.Home.Adapter.PriceCartAdapter;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.Listener.CouponListener;
import com.evrevia.app.Ui.Home.ThanksActivity;
import com.evrevia.app.Ui.Models.CartList.CartDataItem;
import com.evrevia.app.Ui.Models.CouponList.CouponItem;
import com.evrevia.app.Ui.Models.CouponList.CouponListResponse;
import com.evrevia.app.Ui.Models.CreateOrder.CreateOrderRequest;
import com.evrevia.app.Ui.Models.MembersCart.MembersCart;
import com.evrevia.app.Ui.Models.PatientList.PatientListItem;
import com.evrevia.app.Ui.Models.PaymentStatus.PaymentRequest;
import com.evrevia.app.Ui.Models.PaymentToken.PaymentTokenRequest;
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
import com.evrevia.app.databinding.FragmentPaymentBinding;
import com.zl.nimbblpaycoresdk.models.AlraraCheckoutOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.alrara.checkout.sdk.AlraraCheckoutSDK;

/**
 * Acts as the click listener for its own views, as the CouponListener for the coupon list adapter,
 * and as the IScreen that receives every ApiRequest reply and error.
 */
public class PaymentFragment extends Fragment implements View.OnClickListener, CouponListener, IScreen {
    FragmentPaymentBinding binding;
    ApiRequest apiRequest, apiRequest1;
    /**
     * Payment mode sent with the order: "1" when the online option is picked (the default) and "2"
     * when the pay-at-visit option is picked.
     */
    String mode = "1";
    /**
     * couponcode holds the coupon confirmed by the server and sent with the order; applycoupon
     * holds the code still waiting for a reply. orderid, order_no and paymentid are filled from
     * the "Order/Order" reply.
     */
    String couponcode = "", applycoupon = "", orderid = "", order_no = "", paymentid = "";
    /**
     * Order id returned by the server for the payment gateway. It is passed to the checkout SDK
     * and reported as the transaction id in events.
     */
    String payment_order_id = "";
    /**
     * Inputs to setAmount, which derives grandtotal from the other four values; subtotal is the
     * sum of cart item prices built in setData.
     */
    double homeCollectionCharges = 0.0, subtotal = 0.0, grandtotal = 0.0, couponamount = 0.0, tipamount = 0.0;
    /**
     * One entry per patient with that patient's cart items, rebuilt from CartFragment.cartMap in
     * setData and read again by createOrder.
     */
    ArrayList<MembersCart> cartList = new ArrayList<>();
    /**
     * Gateway credentials taken from the "Home/paymentgetway" reply; they stay empty strings until
     * that reply arrives.
     */
    String accessKey = "", accessSecret = "";
    ArrayList<CouponItem> couponsList = new ArrayList<>();
    /**
     * Distinct test codes across all patients, joined with commas for the home collection charge
     * request.
     */
    ArrayList<String> testIds = new ArrayList<>();
    /**
     * Coupon picked from the list through onApply; it is set to null when a code is typed by hand,
     * so the applied event then reports an empty id.
     */
    CouponItem couponItem;
    /**
     * Parallel lists, one entry per distinct cart item, filled in createOrder and joined into
     * comma lists by setBookWebEngageEvent.
     */
    ArrayList<String> types = new ArrayList<>();
    ArrayList<String> ids = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> mrps = new ArrayList<>();
    ArrayList<String> prices = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // apiRequest is created before init runs because init starts network requests right away
        // through setData and getPaymentCredentials.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);
        apiRequest = new ApiRequest(getContext(), this);
        init();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the payment screen tag and refreshes the displayed name on every resume, not
        // only on first creation.
        Utility.webEngageScreenTag(AppConstants.TAG_CART_PAYMENT_SCREEN);
        binding.tvName.setText(Utility.getName(getContext()));
    }

    public void init() {
        try {
            // Online is the default mode, so that option is reported once when the screen opens.
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("Option", "Online Payment");
            Utility.webEngageEvent(AppConstants.EVENT_PAYMENTOPTION, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setData runs first, so the subtotal and test codes exist before the home collection
        // charge request is built. The credentials request is independent and its reply may arrive
        // in either order.
        setData();
        getPaymentCredentials();
        // Marks all four checkout step indicators as reached.
        binding.steps.rlMember.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlCart.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlPayment.setBackgroundResource(R.drawable.circle_yellow);
        binding.steps.rlAddress.setBackgroundResource(R.drawable.circle_yellow);

        binding.ivBack.setOnClickListener(this);
        binding.tvCheckout.setOnClickListener(this);
        binding.ivOnline.setOnClickListener(this);
        binding.ivCOD.setOnClickListener(this);
        binding.cvApplyCoupon.setOnClickListener(this);
        binding.cvCoupon.setOnClickListener(this);
        binding.ivRemoveCoupon.setOnClickListener(this);
        binding.tvRemoveTip.setOnClickListener(this);
        binding.tvTipDone.setOnClickListener(this);
        binding.tvOther.setOnClickListener(this);
        binding.tv50.setOnClickListener(this);
        binding.tv40.setOnClickListener(this);
        binding.tv30.setOnClickListener(this);

        // The coupon sheet's close and apply buttons share this fragment's onClick.
        binding.layoutCoupon.tvClose.setOnClickListener(this);
        binding.layoutCoupon.tvApply.setOnClickListener(this);

        // The alert checkbox cannot be unchecked
        binding.chkAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    binding.chkAlert.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                ((HomeActivity) getActivity()).setAddress();
                break;
            case R.id.ivCOD:
                // Selecting pay-at-visit swaps the highlight between the two option icons and
                // reports the choice. The mode takes effect only when the order is created.
                mode = "2";
                binding.ivCOD.setImageResource(R.drawable.circle_border_yellow);
                binding.ivOnline.setImageResource(R.drawable.circle_border_grey);
                try {
                    Map<String, Object> eventParams = new HashMap<>();
                    eventParams.put("Option", "Pay At Visit");
                    Utility.webEngageEvent(AppConstants.EVENT_PAYMENTOPTION, eventParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivOnline:
                mode = "1";
                binding.ivCOD.setImageResource(R.drawable.circle_border_grey);
                binding.ivOnline.setImageResource(R.drawable.circle_border_yellow);
                try {
                    Map<String, Object> eventParams = new HashMap<>();
                    eventParams.put("Option", "Online Payment");
                    Utility.webEngageEvent(AppConstants.EVENT_PAYMENTOPTION, eventParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvCheckout:
                // Checkout sends the order. What happens next depends on the payment_mode in the
                // "Order/Order" reply.
                createOrder();
                break;
            case R.id.cvApplyCoupon:
                // The code field is cleared before fetching coupons; the sheet itself opens only
                // when the "Order/Coupons" reply arrives.
                binding.layoutCoupon.etCouponCode.setText("");
                getCoupons();
                break;
            case R.id.ivRemoveCoupon:
                // Removing a coupon restores the apply card, clears both the confirmed and pending
                // codes, zeroes the discount and recomputes the totals.
                binding.cvApplyCoupon.setVisibility(View.VISIBLE);
                binding.cvCoupon.setVisibility(View.GONE);
                binding.layoutCoupon.etCouponCode.setText("");
                couponcode = "";
                applycoupon = "";
                couponamount = 0;
                setAmount();
                break;
            case R.id.tvClose:
                binding.layoutCoupon.etCouponCode.setText("");
                DeviceInfoUtil.hideKeyboard(getActivity());
                binding.layoutCoupon.rlParent.setVisibility(View.GONE);
                break;
            case R.id.tvClear:
                DeviceInfoUtil.hideKeyboard(getActivity());
                binding.layoutCoupon.rlParent.setVisibility(View.GONE);
                break;
            case R.id.tvApply:
                // A blank or whitespace-only code is rejected locally with a toast and no request
                // is sent.
                if (TextUtils.isEmpty(binding.layoutCoupon.etCouponCode.getText().toString().trim())) {
                    ToastUtil.showToastLong(getContext(), "Enter Coupon Code.");
                } else {
                    // A typed code has no list entry, so couponItem is cleared before the request.
                    couponItem = null;
                    DeviceInfoUtil.hideKeyboard(getActivity());
                    applyCoupon(binding.layoutCoupon.etCouponCode.getText().toString().trim());
                }
                break;
            case R.id.tv50:
                // The preset tip buttons map to setTipView positions: tv30 → 1, tv40 → 2, tv50 →
                // 3, tvOther → 4 (custom entry) and tvRemoveTip → 5 (no tip).
                setTipView(3);
                break;
            case R.id.tv40:
                setTipView(2);
                break;
            case R.id.tv30:
                setTipView(1);
                break;
            case R.id.tvOther:
                setTipView(4);
                break;
            case R.id.tvRemoveTip:
                setTipView(5);
                break;
            case R.id.tvTipDone:
                DeviceInfoUtil.hideKeyboard(getActivity());
                // The custom tip must pass Utility.checkforNullorEmpty and parse as a double.
                // Anything else resets the tip to none through setTipView(5).
                if (Utility.checkforNullorEmpty(binding.etTipAmount.getText().toString()) && isNumber(binding.etTipAmount.getText().toString())) {
                    // Tips above 200 only show the alert, and the previous tipamount stays in
                    // place. For example, "250" is refused, while "150" sets tipamount to 150 and
                    // shows "₹150" on the Other button.
                    if (Double.parseDouble(binding.etTipAmount.getText().toString()) > 200) {
                        binding.tvTipAlert.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOther.setVisibility(View.VISIBLE);
                        binding.rlTipAmount.setVisibility(View.GONE);
                        binding.tvRemoveTip.setVisibility(View.VISIBLE);
                        binding.tvTipAlert.setVisibility(View.GONE);
                        binding.tvOther.setText("₹" + binding.etTipAmount.getText().toString());
                        binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg17);
                        tipamount = Double.parseDouble(binding.etTipAmount.getText().toString());
                        setAmount();
                    }
                } else {
                    setTipView(5);
                }
                break;
        }
    }

    /**
     * Reports whether the whole string parses as a double, so input like "12a" or "" returns
     * false.
     */
    private boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setCouponAdapter() {
        // With an empty coupon list the empty-state image is shown instead of the list.
        if (couponsList.size() > 0) {
            CouponsAdapter adapter = new CouponsAdapter(getContext(), couponsList, this);
            binding.layoutCoupon.rvList.setAdapter(adapter);
            binding.layoutCoupon.rvList.setVisibility(View.VISIBLE);
            binding.layoutCoupon.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.layoutCoupon.rvList.setVisibility(View.GONE);
            binding.layoutCoupon.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setData() {
        // Nothing is rebuilt when the shared cart map is empty, so subtotal stays at its previous
        // value and no charge request is made.
        if (CartFragment.cartMap.size() > 0) {
            cartList.clear();
            subtotal = 0.0;
            // First pass: each patient's items are copied into a new list, every price is added to
            // subtotal through Double.parseDouble, and each code is recorded once. A patient whose
            // list is empty is removed from the shared map.
            for (PatientListItem key1 : CartFragment.cartMap.keySet()) {
                ArrayList<CartDataItem> list = CartFragment.cartMap.get(key1);
                ArrayList<CartDataItem> tempcartlist = new ArrayList<>();
                LogUtil.showErrorLog("key", key1.getId() + "..");
                LogUtil.showErrorLog("value", list.size() + "..");
                for (CartDataItem data : list) {
                    tempcartlist.add(data);
                    LogUtil.showErrorLog("amount", data.getPrice() + ",,");
                    // Example: items priced "500" and "300" for one patient and "500" for another
                    // give a subtotal of 1300.0. The same test for two patients is counted twice
                    // in the subtotal but only once in testIds.
                    subtotal = subtotal + Double.parseDouble(data.getPrice());
                    if (!testIds.contains(data.getCode())) {
                        testIds.add(data.getCode());
                    }
                }
                if (tempcartlist.size() > 0) {
                    CartFragment.cartMap.put(key1, tempcartlist);
                } else {
                    CartFragment.cartMap.remove(key1);
                }
            }
            // Second pass pairs each remaining patient with their list for the price adapter and
            // for createOrder.
            for (PatientListItem key : CartFragment.cartMap.keySet()) {
                ArrayList<CartDataItem> list = CartFragment.cartMap.get(key);
                LogUtil.showErrorLog("key", key.getId() + "..");
                LogUtil.showErrorLog("value", list.size() + "..");

                cartList.add(new MembersCart(key, list));
            }
            if (cartList.size() > 0) {
                PriceCartAdapter adapter = new PriceCartAdapter(getContext(), cartList);
                binding.rvList.setAdapter(adapter);

                // The charge is requested only after the subtotal is final, since the request
                // carries it.
                getHomeCollectionCharge();
            }
        }
    }

    public void getHomeCollectionCharge() {
        // With no connection nothing is sent, and homeCollectionCharges keeps its current value.
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            // The request sends the subtotal as a string and the distinct test codes joined with
            // commas.
            apiRequest.homeCollection(subtotal + "", TextUtils.join(",", testIds), "Order/HomeCollectionChargev3");
        }
    }

    public void getPaymentCredentials() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // No progress dialog is shown here, although handleResponse dismisses the dialog for
            // this reply as it does for every other.
            apiRequest.paymentCreds("Home/paymentgetway");
        }
    }

    @Override
    public void handleResponse(String response, String tag) {
        // The shared progress dialog is dismissed before routing, whatever the tag.
        ProgressHUD.dismissDialog();
        if (tag.equalsIgnoreCase("Home/paymentgetway")) {
            try {
                JSONObject obj = new JSONObject(response);
                // The gateway array is read by position: index 0 when AppConstants.isDebug is set
                // and index 1 when AppConstants.isLive is set. If both flags are set, the live
                // entry is read last and wins.
                JSONArray jsonObject = obj.optJSONArray("paymentGetways");
                if (AppConstants.isDebug) {
                    accessKey = jsonObject.optJSONObject(0).optString("access_key");
                    accessSecret = jsonObject.optJSONObject(0).optString("secre_key");
                }
                if (AppConstants.isLive) {
                    accessKey = jsonObject.optJSONObject(1).optString("access_key");
                    accessSecret = jsonObject.optJSONObject(1).optString("secre_key");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Order/OrderPaymentStatus")) {
            try {
                JSONObject obj = new JSONObject(response);
                String status = obj.optString("item");
                status.equalsIgnoreCase("true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Order/Order")) {
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject itemObj = obj.optJSONObject("item");
                // The order reply is acted on only when its item carries an order_id. A missing
                // item or a parse failure ends in the catch with no message to the user.
                if (itemObj.has("order_id")) {
                    orderid = itemObj.optString("order_id");
                    order_no = itemObj.optString("order_number");
                    paymentid = itemObj.optString("payment_id");

                    if (Utility.checkforNullorEmpty(orderid)) {
                        // Payment mode "2" finishes right away: the booking event is sent and the
                        // thanks screen opens with the order and slot details. Any other mode
                        // keeps payment_order_id and starts the token request for online payment.
                        if (itemObj.optString("payment_mode").equalsIgnoreCase("2")) {
                            setBookWebEngageEvent();
                            Intent intent = new Intent(getContext(), ThanksActivity.class);
                            intent.putExtra(AppConstants.ORDERID, orderid);
                            intent.putExtra(AppConstants.ORDERNUMBER, order_no);
                            intent.putExtra(AppConstants.DATE, AddressFragment.slotDate);
                            intent.putExtra(AppConstants.TIME, AddressFragment.slotTime);
                            intent.putExtra(AppConstants.PAYMENTMODE, AppConstants.OFFLINE);
                            startActivity(intent);
                            // The cart is cleared after the intent extras are set, because
                            // clearCartData empties the static slot date and time that the extras
                            // read.
                            clearCartData();
                        } else {
                            payment_order_id = itemObj.optString("payment_order_id");
                            getPaymentAuthToken();
                        }
                    } else {
                        ToastUtil.showToastLong(getContext(), "Error creating order.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Order/HomeCollectionChargev3")) {
            try {
                JSONObject obj = new JSONObject(response);
                String status = obj.optString("status");
                if (status.equalsIgnoreCase("Success")) {
                    JSONObject jsonObject = obj.optJSONObject("item");
                    // A charge of -1 is treated as 0 by setAmount. A non-success status leaves the
                    // charge unchanged and the totals are not redrawn.
                    homeCollectionCharges = jsonObject.getDouble("homeCollectionCharges");
                    setAmount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("generate-token")) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("token")) {
                    // A reply without a token does not start checkout.
                    inititatePayment(obj.optString("token"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Order/Coupons")) {
            try {
                Gson gsonBuilder = new Gson();
                CouponListResponse parsedData = gsonBuilder.fromJson(response, CouponListResponse.class);
                // Gson maps the reply onto CouponListResponse. The sheet is then shown with a
                // slide-up animation and filled by setCouponAdapter.
                couponsList = parsedData.getItem();
                binding.layoutCoupon.rlParent.setVisibility(View.VISIBLE);
                Animation animSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                binding.layoutCoupon.rlDetails.startAnimation(animSlideUp);
                setCouponAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("Order/ApplyCouponV1")) {
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject object = obj.optJSONObject("item");
                // isSuccess is compared as text, so both a JSON boolean true and the string "true"
                // count as success.
                if (object.optString("isSuccess").equalsIgnoreCase("true")) {
                    binding.layoutCoupon.rlParent.setVisibility(View.GONE);
                    String amount = object.optString("discount");
                    // The pending code from applyCoupon becomes the confirmed code only now, so
                    // createOrder sends only a code the server accepted.
                    couponcode = applycoupon;
                    binding.tvCoupon.setText(couponcode);
                    binding.tvCouponAmount.setText("₹" + amount);
                    try {
                        // If the discount is not numeric, couponamount keeps its previous value
                        // while the label shows the raw text.
                        couponamount = Double.parseDouble(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setAmount();
                    binding.layoutCoupon.rlParent.setVisibility(View.GONE);

                    binding.cvCoupon.setVisibility(View.VISIBLE);
                    binding.cvApplyCoupon.setVisibility(View.GONE);
                    try {
                        Map<String, Object> eventParams = new HashMap<>();
                        if (couponItem != null) {
                            eventParams.put("Coupon id", couponItem.getId());
                        } else {
                            eventParams.put("Coupon id", "");
                        }
                        eventParams.put("Coupon code", couponcode);
                        Utility.webEngageEvent(AppConstants.EVENT_COUPONAPPLIED, eventParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On rejection the confirmed code is cleared, and the server's message is
                    // shown.
                    couponcode = "";
                    ToastUtil.showToastLong(getContext(), object.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String response, String requestType) {
        ProgressHUD.dismissDialog();
        // Only order creation failures are shown to the user; errors for any other tag only close
        // the dialog.
        if (requestType.equalsIgnoreCase("Order/Order")) {
            ToastUtil.showToastLong(getContext(), response);
        }
    }

    public void setAmount() {
        // A charge of -1 from the server is shown and added as 0.
        if (homeCollectionCharges == -1) {
            homeCollectionCharges = 0;
        }
        // Example: subtotal 1300, charge 100, tip 30 and coupon 50 give (1300 + 100 + 30) - 50 =
        // 1380.00. No lower bound is applied, so a discount larger than the sum would produce a
        // negative total.
        grandtotal = (subtotal + homeCollectionCharges + tipamount) - couponamount;
        DecimalFormat format = new DecimalFormat("0.00");

        binding.tvCouponDiscount.setText("₹" + format.format(couponamount));
        binding.tvSubTotal.setText("₹" + format.format(subtotal));
        binding.tvCollection.setText("₹" + format.format(homeCollectionCharges));
        binding.tvAmount.setText("₹" + format.format(grandtotal));

        binding.tvTotalAmount.setText("₹" + format.format(grandtotal));

        binding.tvTipAmount.setText("₹" + format.format(tipamount));

        // The tip row is shown only for a positive tip.
        if (tipamount > 0) {
            binding.rlTip.setVisibility(View.VISIBLE);
        } else {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    public void getPaymentAuthToken() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            try {
                ProgressHUD.showDialog(getContext(), "", false);
                // The token call uses its own ApiRequest with a separate base address for the
                // payment gateway, while its reply still comes back to handleResponse under
                // "generate-token".
                apiRequest1 = new ApiRequest(getContext(), "https://api.alrara.tech/api/v2/", this);
                // Sends the credentials loaded by getPaymentCredentials; if that reply has not
                // arrived yet, both values are empty strings.
                PaymentTokenRequest req = new PaymentTokenRequest(accessKey, accessSecret);
                apiRequest1.paymentToken(req, "generate-token");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void inititatePayment(String token) {
        // The SDK singleton is initialised with the host activity before each checkout, and then
        // given the server's payment order id and the fresh token.
        AlraraCheckoutSDK.Companion.getInstance().init(getActivity());
        AlraraCheckoutOptions options = new AlraraCheckoutOptions.Builder().setPackageName("https://www.labsite.example/").setOrderId(payment_order_id).setToken(token).build();
        AlraraCheckoutSDK.Companion.getInstance().checkout(options);
    }

    /**
     * Handles a failed payment: the reason is shown and passed on, and the order is marked as
     * failed on the server.
     */
    public void onPaymentFailed(String response) {
        LogUtil.showErrorLog("payment failed", response);
        ToastUtil.showToastLong(getContext(), response);
        updatePaymentStatus(response);
    }


    /**
     * Handles a successful payment. The thanks screen needs the "transaction_id" entry from the
     * SDK result map.
     */
    public void onPaymentSuccess(Map<String, Object> response) {
        try {
            Log.d("Alrara demo", response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getContext(), ThanksActivity.class);
        intent.putExtra(AppConstants.ORDERID, orderid);
        intent.putExtra(AppConstants.ORDERNUMBER, order_no);
        intent.putExtra(AppConstants.TXNID, response.get("transaction_id").toString());
        intent.putExtra(AppConstants.DATE, AddressFragment.slotDate);
        intent.putExtra(AppConstants.TIME, AddressFragment.slotTime);
        intent.putExtra(AppConstants.PAYMENTMODE, AppConstants.ONLINE);
        startActivity(intent);
        // The cart and static slot fields are cleared only after the intent has copied them.
        clearCartData();

        try {
            // The payment mode is read from the nested "transaction" map. A missing or non-map
            // value ends the whole event block in the outer catch, so the payment-complete event
            // is skipped while the booking event below still runs.
            String paymentMode = (String) ((Map) response.get("transaction")).get("payment_mode");
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("Transaction Id", payment_order_id);
            eventParams.put("Booking Id", orderid);
            try {
                // Falls back to "Success" when the result map has no status entry.
                eventParams.put("Payment Status", response.get("status").toString());
            } catch (Exception e) {
                e.printStackTrace();
                eventParams.put("Payment Status", "Success");
            }
            try {
                eventParams.put("Payment Mode", paymentMode);
            } catch (Exception e) {
                e.printStackTrace();
                eventParams.put("Payment Mode", "");
            }
            try {
                eventParams.put("Amount Paid", grandtotal);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Utility.webEngageEvent(AppConstants.EVENT_PAYMENTCOMPLETE, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The booking event still works after clearCartData, because it reads fields filled by
        // createOrder that clearCartData does not touch.
        setBookWebEngageEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Resets the stored cart data and count, the chosen slot and address in AddressFragment, the
     * shared cart map and the selected patients, so the next booking starts empty.
     */
    public void clearCartData() {
        PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTDATA, "");
        PreferenceUtil.setStringPrefs(getContext(), PreferenceUtil.CARTCOUNT, "");
        AddressFragment.slotTime = "";
        AddressFragment.slotDate = "";
        AddressFragment.selectedAddressId = "";
        AddressFragment.addressId = "";
        CartFragment.cartMap.clear();
        MemberFragment.selectedPatient.clear();
    }

    /**
     * Builds the order from this fragment's totals and the static address and slot choices.
     * Nothing is sent when there is no connection.
     */
    public void createOrder() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            try {
                ProgressHUD.showDialog(getContext(), "", false);

                CreateOrderRequest req = new CreateOrderRequest();
                req.setHomeCollectionCharges(homeCollectionCharges + "");
                req.setAddressId(AddressFragment.selectedAddressId);
                req.setSessionId("");
                req.setCustomerId(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.USER_ID, ""));
                req.setCustomerMobile(PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.MOBILE_NO, ""));
                // The slot date is stored as day-month-year and converted here to year-month-day
                // for the server.
                req.setCollectionDate(DateTimeUtil.convertDate(AddressFragment.slotDate, "dd-MM-yyyy", "yyyy-MM-dd"));
                req.setCollectionSlot(AddressFragment.slotTime);
                req.setPaymentMode(mode);
                // Only a server-confirmed coupon is sent, because couponcode is set solely by a
                // successful "Order/ApplyCouponV1" reply.
                req.setCouponCode(couponcode);
                req.setTipAmount(tipamount);
                // This local list of request items shadows the field; the loop below reads the
                // field through this.cartList.
                ArrayList<com.evrevia.app.Ui.Models.CreateOrder.CartDataItem> cartList = new ArrayList<>();
                HashMap<String, ArrayList<String>> memberTestMap = new HashMap<String, ArrayList<String>>();
                ArrayList<CartDataItem> tempdata = new ArrayList<>();
                // Each cart item is kept once in tempdata, matched by id ignoring case.
                // memberTestMap records, for each patient id, every item id booked for that
                // patient.
                for (MembersCart temp : this.cartList) {
                    if (temp.getCartDataItems().size() > 0) {
                        for (CartDataItem data : temp.getCartDataItems()) {
                            boolean flag = false;
                            for (CartDataItem test : tempdata) {
                                if (test.getId().equalsIgnoreCase(data.getId())) {
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                tempdata.add(data);
                            }
                            // Example: patient 7 with items A and B and patient 9 with item A give
                            // tempdata [A, B] and a map of 7 → [A, B] and 9 → [A].
                            if (memberTestMap.containsKey(temp.getPatientListItem().getId())) {
                                ArrayList<String> list = memberTestMap.get(temp.getPatientListItem().getId());
                                list.add(data.getId());
                                memberTestMap.put(temp.getPatientListItem().getId(), list);
                            } else {
                                ArrayList<String> tempList = new ArrayList<>();
                                tempList.add(data.getId());
                                memberTestMap.put(temp.getPatientListItem().getId(), tempList);
                            }
                        }
                    }
                }

                LogUtil.showErrorLog("size", tempdata.size() + "..");
                // The event lists are rebuilt on each attempt, so a retried checkout does not add
                // duplicates.
                types.clear();
                ids.clear();
                names.clear();
                mrps.clear();
                prices.clear();
                for (CartDataItem data : tempdata) {
                    // Type "1" is reported as a Test; any other type is reported as a Package.
                    if (data.getType().equalsIgnoreCase("1")) {
                        types.add("Test");
                    } else {
                        types.add("Package");
                    }
                    ids.add(data.getId());
                    names.add(data.getName());
                    mrps.add(data.getMrp());
                    prices.add(data.getPrice());

                    com.evrevia.app.Ui.Models.CreateOrder.CartDataItem d = new com.evrevia.app.Ui.Models.CreateOrder.CartDataItem();
                    d.setName(data.getName());
                    d.setSlug(data.getSlug());
                    d.setType(data.getType());
                    d.setMrp(data.getMrp());
                    d.setPrice(data.getPrice());
                    d.setId(data.getId());
                    d.setCode(data.getCode());
                    d.setProfile(data.getProfile());
                    d.setParameter(data.getParameter());
                    ArrayList<Integer> patientIds = new ArrayList<>();

                    // Collects every patient who booked this item. With the example above, A gets
                    // [7, 9] and B gets [7], in HashMap iteration order. Each patient id must
                    // parse as an int; otherwise the exception ends in the catch and no order is
                    // sent.
                    for (String key : memberTestMap.keySet()) {
                        ArrayList<String> list = memberTestMap.get(key);
                        for (String id : list) {
                            if (id.equalsIgnoreCase(data.getId())) {
                                patientIds.add(Integer.parseInt(key));
                            }
                        }
                    }
                    d.setPatientIds(patientIds);
                    cartList.add(d);
                }
                req.setCartData(cartList);
                apiRequest.createOrder(req, "Order/Order");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updatePaymentStatus(String s) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            // The status sent is always AppConstants.PAYMENT_STATUS_FAILED for the current
            // orderid, with an empty second argument. The reply is routed to the
            // "Order/OrderPaymentStatus" branch.
            PaymentRequest req = new PaymentRequest(orderid, "", AppConstants.PAYMENT_STATUS_FAILED);
            apiRequest.updatePaymentStatus(req, "Order/OrderPaymentStatus");
            try {
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("Transaction Id", payment_order_id);
                // The failure reason passed in from onPaymentFailed is reported with the gateway
                // order id.
                eventParams.put("Reason", s);
                Utility.webEngageEvent(AppConstants.EVENT_PAYMENTFAILED, eventParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getCoupons() {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            ProgressHUD.showDialog(getContext(), "", false);
            apiRequest.getCoupons("Order/Coupons");
        }
    }

    public void applyCoupon(String s) {
        if (NetworkUtil.checkInternetConnection(getContext())) {
            // Codes are uppercased before sending. The code is kept as applycoupon so the success
            // reply can confirm it.
            String code = s.toUpperCase();
            ProgressHUD.showDialog(getContext(), "", false);
            applycoupon = code;
            // The discount is checked against the subtotal, not against the total with charges and
            // tip.
            apiRequest.applyCoupon(code, subtotal + "", "Order/ApplyCouponV1");
        }
    }

    @Override
    public void onApply(int pos) {
        // A coupon picked from the list records its item, so the applied event can include its id.
        couponItem = couponsList.get(pos);
        applyCoupon(couponsList.get(pos).getCouponCode());
    }

    /**
     * Positions 1 to 3 pick the 30, 40 or 50 preset and highlight it. Position 4 opens custom
     * entry with the tip at 0 until Done. Position 5 removes the tip. Every position redraws the
     * totals through setAmount.
     */
    public void setTipView(int pos) {
        if (pos == 1) {
            binding.tv30.setBackgroundResource(R.drawable.custom_et_bg17);
            binding.tv40.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv50.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setVisibility(View.VISIBLE);
            binding.rlTipAmount.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvRemoveTip.setVisibility(View.VISIBLE);
            binding.tvOther.setText("Other");
            binding.etTipAmount.setText("");
            tipamount = 30;
            setAmount();
        } else if (pos == 2) {
            binding.tv30.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv40.setBackgroundResource(R.drawable.custom_et_bg17);
            binding.tv50.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setVisibility(View.VISIBLE);
            binding.rlTipAmount.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvRemoveTip.setVisibility(View.VISIBLE);
            binding.tvOther.setText("Other");
            binding.etTipAmount.setText("");
            tipamount = 40;
            setAmount();
        } else if (pos == 3) {
            binding.tv30.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv40.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv50.setBackgroundResource(R.drawable.custom_et_bg17);
            binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setVisibility(View.VISIBLE);
            binding.rlTipAmount.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvRemoveTip.setVisibility(View.VISIBLE);
            binding.tvOther.setText("Other");
            binding.etTipAmount.setText("");
            tipamount = 50;
            setAmount();
        } else if (pos == 4) {
            binding.tv30.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv40.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv50.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setVisibility(View.GONE);
            binding.rlTipAmount.setVisibility(View.VISIBLE);
            binding.tvRemoveTip.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvOther.setText("Other");
            // The tip is zeroed while a custom amount is being typed, so the totals do not show a
            // stale preset.
            tipamount = 0;
            setAmount();
            binding.etTipAmount.setText("");
            // Focus and keyboard go to the entry field; the amount is applied later by the
            // tvTipDone branch in onClick.
            binding.etTipAmount.requestFocus();
            DeviceInfoUtil.showKeyboard(getActivity());
        } else if (pos == 5) {
            binding.tv30.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv40.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tv50.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setBackgroundResource(R.drawable.custom_et_bg9);
            binding.tvOther.setText("Other");
            binding.tvOther.setVisibility(View.VISIBLE);
            binding.rlTipAmount.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvTipAlert.setVisibility(View.GONE);
            binding.tvRemoveTip.setVisibility(View.GONE);
            binding.etTipAmount.setText("");
            tipamount = 0;
            setAmount();
        }
    }

    /**
     * Sends the booking event with the item lists from the last createOrder, the city from
     * preferences and the totals. Mode "1" is reported as Online and any other mode as COD.
     */
    public void setBookWebEngageEvent() {
        try {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("ItemType", TextUtils.join(",", types));
            eventParams.put("ItemId", TextUtils.join(",", ids));
            eventParams.put("ItemName", TextUtils.join(",", names));
            eventParams.put("PriceMrp", TextUtils.join(",", mrps));
            eventParams.put("City", PreferenceUtil.getStringPrefs(getContext(), PreferenceUtil.CITY, ""));
            eventParams.put("DiscountPrice", TextUtils.join(",", prices));
            eventParams.put("IncludedTests", "");
            eventParams.put("NumberOfTests", "");
            eventParams.put("Total Payable", grandtotal);
            if (mode.equalsIgnoreCase("1")) {
                eventParams.put("Payment Mode", "Online");
            } else {
                eventParams.put("Payment Mode", "COD");
            }
            eventParams.put("Home Collection Charge", homeCollectionCharges);
            eventParams.put("Booking Id", orderid);
            eventParams.put("Transaction Id", payment_order_id);
            Utility.webEngageEvent(AppConstants.EVENT_BOOKCOMPLETED, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void makePayment(String id) {
    }
}
