/*
 * Shows bookings in one RecyclerView under two tabs. Online orders are fetched page by page from
 * the server, while walk-in visits are fetched once and then filtered on the device by the date
 * range chosen in a spinner. Every request goes through one of two ApiRequest instances, and every
 * reply comes back to handleResponse or handleErrorMessage, which tell calls apart by the type
 * string sent with the request. The isonline and iswalkin flags pick which list, adapter and click
 * callbacks apply. The fields offset, limit, filter and isLoading carry the paging state between
 * the scroll listener, getOrderList and the reply handlers.
 */
package com.evrevia.app.Ui.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Models.Order.OrderListResponse;
import com.evrevia.app.Ui.Models.Order.OrderPackagesItem;
import com.evrevia.app.Ui.Models.Order.OrdersItem;
import com.evrevia.app.Ui.Models.Orders.OrderItem;
import com.evrevia.app.Ui.Models.Orders.OrdersResponse;
import com.evrevia.app.Ui.Models.Rebook.RebookRequest;
import com.evrevia.app.Ui.Models.Report.PatientDataItem;
import com.evrevia.app.Ui.Models.Report.PatientResponse;
import com.evrevia.app.Ui.Orders.Adapter.OrderAdapter;
import com.evrevia.app.Ui.Orders.Adapter.OrdersAdapter;
import com.evrevia.app.Ui.Orders.Adapter.WalkinOrdersAdapter;
import com.evrevia.app.Ui.Orders.Listener.OrderListener;
import com.evrevia.app.Ui.Orders.Listener.OrdersListener;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityOrdersBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrdersActivity extends AppCompatActivity implements OrderListener, OrdersListener, IScreen {

    ActivityOrdersBinding binding;
    /**
     * apiRequest serves the order and rebook calls, while apiRequest1 is built with a separate
     * base address and is used only for the walk-in patient list. Both report back to this
     * activity as the IScreen.
     */
    ApiRequest apiRequest,apiRequest1;
    ArrayList<OrderItem> orderList=new ArrayList<>();
    ArrayList<OrdersItem> ordersList=new ArrayList<>();
    ArrayList<PatientDataItem> walkinordersList=new ArrayList<>();
    ArrayList<PatientDataItem> filterwalkinordersList=new ArrayList<>();
    /**
     * These are the spinner labels. The selected index is sent as the filter value for online
     * orders and also picks the branch in setWalkin, so their order must match both uses.
     */
    String[] filters={"All","Last 7 days","Last 1 Month","Last 3 Months","Last 6 Months","Last 1 Year"};
    /**
     * Starts at 2 (Last 1 Month), the same index the spinner is set to in init and on every tab
     * switch.
     */
    int filter=2;
    /**
     * Each request asks for limit items starting at offset. A list whose size equals offset +
     * limit means the last page came back full, so more may follow.
     */
    int offset=0;
    int limit=10;
    int lastcount=0;
    /**
     * True only while a next-page request is in flight. It makes the reply append instead of
     * replace, shows the bottom progress bar instead of the dialog, and stops the scroll listener
     * from asking for another page.
     */
    boolean isLoading = false;
    /**
     * Null until the first non-empty online reply. reset() clears it so the next reply builds and
     * attaches a new adapter.
     */
    OrdersAdapter adapter=null;
    WalkinOrdersAdapter adapter1=null;
    /**
     * The tab handlers keep these two flags opposite. isonline decides what spinner changes and
     * scrolling do.
     */
    boolean isonline=true;
    boolean iswalkin=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_orders);
        apiRequest=new ApiRequest(this,this);
        apiRequest1=new ApiRequest(this,"https://utility.api.crm.lab.example/api/v1/Lims/",this);
        init();
        backPressCallBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_MY_BOOKINGS);
    }

    public void init(){
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.layout_spinner1, filters);
        binding.spinFilter.setAdapter(adapter);
        binding.spinFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isonline) {
                    filter = i;
                    limit = 10;
                    offset = 0;
                    getOrderList();
                }else{
                    setWalkin();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The listener is attached just above, so selecting index 2 makes it load the first online
        // page for Last 1 Month.
        binding.spinFilter.setSelection(2);
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the filter row opens the spinner's dropdown.
                binding.spinFilter.performClick();
            }
        });
        binding.header.tvTitle.setText(R.string.my_orders);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the onBackPressed override below, so coming from the thanks screen
                // leads home here too.
                onBackPressed();
            }
        });

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // At the last row of a full last page, the next page is asked for and appended.
                if (isonline && !isLoading && ordersList.size() == offset + limit
                        && linearLayoutManager.findLastVisibleItemPosition() == ordersList.size() - 1
                        && NetworkUtil.checkInternetConnection(OrdersActivity.this)) {
                    // Example: with limit 10 and offset 0, ten items and row 9 visible move offset
                    // to 10, and the next call is sent with offset 10 and limit 10.
                    // handleErrorMessage undoes this step if the call fails.
                    isLoading = true;
                    offset += limit;
                    getOrderList();
                }
            }
        });

        binding.tvonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when switching from walk-in. The list view is detached and both
                // adapters dropped, the default range is restored, and page one is requested here
                // directly rather than left to the spinner callback.
                if (!isonline) {
                    Utility.webEngageEvent(AppConstants.EVENT_ONLINE, null);
                    binding.spinFilter.setSelection(2);
                    isonline = true;
                    iswalkin = false;
                    binding.tvonline.setBackgroundResource(R.drawable.custom_blue_r);
                    binding.tvWalkin.setBackground(null);
                    binding.tvonline.setTextColor(getResources().getColor(R.color.white));
                    binding.tvWalkin.setTextColor(getResources().getColor(R.color.text_black));
                    binding.rvList.setAdapter(null);
                    reset();
                    offset = 0;
                    filter = 2;
                    getOrderList();
                }
            }
        });

        binding.tvWalkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walk-in visits are not paged: getPatients fetches the full list and setWalkin
                // then filters it by the spinner's current index.
                if (!iswalkin) {
                    Utility.webEngageEvent(AppConstants.EVENT_WALKINCLICKED, null);
                    binding.spinFilter.setSelection(2);
                    isonline = false;
                    iswalkin = true;
                    binding.tvWalkin.setBackgroundResource(R.drawable.custom_blue_l);
                    binding.tvonline.setBackground(null);
                    binding.tvonline.setTextColor(getResources().getColor(R.color.text_black));
                    binding.tvWalkin.setTextColor(getResources().getColor(R.color.white));
                    binding.rvList.setAdapter(null);
                    reset();
                    getPatients();
                }
            }
        });

    }

    /**
     * The tab handlers detach the current adapter from rvList. Dropping both references makes the
     * next setList or setWalkin build and attach a new one, instead of only notifying an adapter
     * that is no longer shown.
     */
    public void reset() {
        adapter=null;
        adapter1=null;
    }

    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase(AppConstants.THANKS)) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Runs for system back through the dispatcher callback and applies the same thanks-screen rule
     * as onBackPressed. Every other case simply finishes.
     */
    public void handleBackPress() {
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase(AppConstants.THANKS)) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    public void backPressCallBack() {
        // The callback is registered with this activity as its lifecycle owner, so it is enabled
        // from the start and removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle back press
                handleBackPress();
            }
        });
    }

    @Override
    public void onOrderClick(int pos) {
        startActivity(new Intent(getApplicationContext(), OrderDetailsActivity.class)
                .putExtra(AppConstants.ORDERID, orderList.get(pos).getId()));
    }

    @Override
    public void onWalkinOrderClick(int pos) {
        startActivity(new Intent(getApplicationContext(), WalkinOrderDetailsActivity.class)
                .putExtra(AppConstants.ORDER,filterwalkinordersList.get(pos))
                .putExtra(AppConstants.BOOKINGID, filterwalkinordersList.get(pos).getVisitid()));
    }

    /**
     * Asks for the whole order list in one call. The reply is handled under Order/UserOrders and
     * shown with OrderAdapter. With no connection nothing is sent.
     */
    public void getOrders() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest.orders("Order/UserOrders");
        }
    }

    /**
     * Sends offset, limit and filter as strings. A first-page load shows the blocking dialog,
     * while a next page shows only the bottom progress bar.
     */
    public void getOrderList() {
        if (NetworkUtil.checkInternetConnection(this)) {
            if (!isLoading) {
                ProgressHUD.showDialog(this, "", false);
            } else {
                binding.progress.setVisibility(View.VISIBLE);
            }
            apiRequest.orderList(offset + "", limit + "",filter+"","Order/UserLeadOrders");
        }
    }

    /**
     * The customer id comes from saved preferences and is empty if none is stored. The reply is
     * handled in handleResponse under Order/RebookOrder.
     */
    public void rebookOrder(String id) {
        if (NetworkUtil.checkInternetConnection(OrdersActivity.this)) {
            ProgressHUD.showDialog(this, "", false);
            RebookRequest request = new RebookRequest();
            request.setCustomerId(PreferenceUtil.getStringPrefs(this, PreferenceUtil.USER_ID, ""));
            request.setOrderId(id);
            apiRequest.rebookOrder(request, "Order/RebookOrder");
        }
    }

    @Override
    public void onReorderClick(int pos) {
        rebookOrder(orderList.get(pos).getId());
    }

    @Override
    public void handleResponse(String response, String type) {
        ProgressHUD.dismissDialog();
        binding.progress.setVisibility(View.GONE);
        if (type.equalsIgnoreCase("Order/UserLeadOrders")) {
            try {
                Gson gson = new Gson();
                OrderListResponse res = gson.fromJson(response, OrderListResponse.class);
                ArrayList<OrdersItem> list = res.getItem();
                try {
                    lastcount = ordersList.size();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A first-page reply replaces the list and a next-page reply is appended. For
                // example, 10 items plus a page of 10 give 20.
                if (!isLoading) {
                    ordersList.clear();
                }
                for (OrdersItem item : list) {
                    ordersList.add(item);
                }
                setList();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("Order/UserOrders")) {
            try {
                Gson gson = new Gson();
                OrdersResponse res = gson.fromJson(response, OrdersResponse.class);
                // The reply's list replaces orderList and becomes the data that OrderAdapter,
                // onOrderClick and onReorderClick index.
                orderList = res.getItem();
                if(orderList.size()>0) {
                    OrderAdapter adapter = new OrderAdapter(this, orderList,this);
                    binding.rvList.setAdapter(adapter);
                    binding.ivEmpty.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                }else{
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (type.equalsIgnoreCase("Order/RebookOrder")) {
            try {
                JSONObject obj = new JSONObject(response);
                // On success the returned city id and name are saved in preferences,
                // HomeActivity.gotoCart is set, and this screen closes. Any other status leaves
                // the screen unchanged and shows no message.
                if (obj.optString("status").equalsIgnoreCase("Success")){
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY_ID, obj.optString("city_id"));
                    PreferenceUtil.setStringPrefs(this, PreferenceUtil.CITY, obj.optString("city_name"));
                    finish();
                    HomeActivity.gotoCart=true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (type.equalsIgnoreCase("GetPatientListByMobile")) {
            try {
                Gson gson = new Gson();
                PatientResponse response1 = gson.fromJson(response, PatientResponse.class);
                // The success flag is compared as text. If it is not "true", the previous walk-in
                // list is kept and is still filtered and shown by setWalkin.
                if (response1.isIsSuccess().equalsIgnoreCase("true")) {
                    walkinordersList = response1.getData();
                }
                setWalkin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isLoading = false;
    }

    /**
     * Builds the online adapter once and afterwards only notifies it. This works because
     * ordersList is cleared and refilled in place and never replaced. An empty list shows the
     * empty-state image instead of the RecyclerView.
     */
    public void setList(){
        try {
            if (ordersList.size() > 0) {
                if (adapter == null) {
                    adapter = new OrdersAdapter(this, ordersList, this);
                    binding.rvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                binding.ivEmpty.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleErrorMessage(String msg, String type) {
        ProgressHUD.dismissDialog();
        binding.progress.setVisibility(View.GONE);
        if (!isLoading && !"Order/RebookOrder".equalsIgnoreCase(type)) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
        // Undoes the offset step taken in the scroll listener, for example moving 10 back to 0.
        // The full-page check there then holds again, so the same page is requested on the next
        // scroll.
        if (isLoading) {
            offset -= limit;
            isLoading = false;
        }
    }

    @Override
    public void onOrdersClick(int pos) {
        startActivity(new Intent(getApplicationContext(), OrderDetailsActivity.class)
                .putExtra(AppConstants.ORDERID, ordersList.get(pos).getId())
                .putExtra(AppConstants.LEADID, ordersList.get(pos).getLeadId())
                .putExtra(AppConstants.BOOKINGID, ordersList.get(pos).getBookingOrderId()));
    }

    @Override
    public void onReordersClick(int pos) {
        rebookOrder(ordersList.get(pos).getId());
        try{
            Map m=new HashMap<>();
            m.put("Order ID",ordersList.get(pos).getId());
            m.put("Order Status",ordersList.get(pos).getStatus());
            // Offline orders take their date from the patient registration date and their amount
            // from the booking. Other orders take the date from updated_at and the amount from the
            // first package's total price. In both cases the first 10 characters are read as
            // MM/dd/yyyy and written as yyyy-MM-dd.
            if (ordersList.get(pos).getOrderType().equalsIgnoreCase("offline")) {
                m.put("Placed on", DateTimeUtil.convertDate(ordersList.get(pos).getPatientRegDate().substring(0, 10), "MM/dd/yyyy", "yyyy-MM-dd"));
                m.put("Amount", ordersList.get(pos).getBookingOrderAmount());
            }else{
                m.put("Placed on", DateTimeUtil.convertDate(ordersList.get(pos).getUpdated_at().substring(0, 10), "MM/dd/yyyy", "yyyy-MM-dd"));
                m.put("Amount", ((OrderPackagesItem) ordersList.get(pos).getOrderPackages().get(0)).getTotalPrice());
            }
            Utility.webEngageEvent(AppConstants.EVENT_REBOOKING,m);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches all walk-in visits through apiRequest1. The reply, handled under
     * GetPatientListByMobile, fills walkinordersList and calls setWalkin.
     */
    public void getPatients() {
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            apiRequest1.patientReports("GetPatientListByMobile");
        }
    }

    /**
     * Rebuilds filterwalkinordersList from walkinordersList using the spinner's current index
     * rather than the filter field, and attaches a new WalkinOrdersAdapter each time. Index 0
     * keeps every visit. Indexes 1 to 5 keep visits whose first 10 characters of registration date
     * pass DateTimeUtil.checkDate5 against getDays(-7), getMonths(-1), getMonths(-3),
     * getMonths(-6) or getYear(-1) in that order.
     */
    public void setWalkin(){
        try {
            if (walkinordersList.size() > 0) {
                filterwalkinordersList.clear();
                if (binding.spinFilter.getSelectedItemPosition() == 0) {
                    for (PatientDataItem item : walkinordersList) {
                        filterwalkinordersList.add(item);
                    }
                }else if (binding.spinFilter.getSelectedItemPosition() == 1) {
                    for (PatientDataItem item : walkinordersList) {
                        if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0,10),DateTimeUtil.getDays(-7))) {
                            filterwalkinordersList.add(item);
                        }
                    }
                }else if (binding.spinFilter.getSelectedItemPosition() == 2) {
                    for (PatientDataItem item : walkinordersList) {
                        if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0,10),DateTimeUtil.getMonths(-1))) {
                            filterwalkinordersList.add(item);
                        }
                    }
                }else if (binding.spinFilter.getSelectedItemPosition() == 3) {
                    for (PatientDataItem item : walkinordersList) {
                        if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0,10),DateTimeUtil.getMonths(-3))) {
                            filterwalkinordersList.add(item);
                        }
                    }
                }else if (binding.spinFilter.getSelectedItemPosition() == 4) {
                    for (PatientDataItem item : walkinordersList) {
                        if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0,10),DateTimeUtil.getMonths(-6))) {
                            filterwalkinordersList.add(item);
                        }
                    }
                }else if (binding.spinFilter.getSelectedItemPosition() == 5) {
                    for (PatientDataItem item : walkinordersList) {
                        if (DateTimeUtil.checkDate5(item.getPatientregdate().substring(0,10),DateTimeUtil.getYear(-1))) {
                            filterwalkinordersList.add(item);
                        }
                    }
                }

                // With no visit in the chosen range the RecyclerView is hidden and the empty-state
                // image is shown.
                if (filterwalkinordersList.size() > 0) {
                    adapter1 = new WalkinOrdersAdapter(this, filterwalkinordersList, this);
                    binding.rvList.setAdapter(adapter1);
                    binding.ivEmpty.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                } else {
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            } else {
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
