/*
 * Lists notifications and opens order details when an order notification is tapped. The activity
 * passes itself as the IScreen, so ApiRequest results arrive in handleResponse or
 * handleErrorMessage, which tell the two calls apart by URL. init sends a status request, whose
 * "Success" reply resets the stored notification count to "0", and a list request, whose parsed
 * items replace notifList before setAdapter shows either the list or the empty image.
 */
package com.evrevia.app.Ui.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.Notification.NotificationItem;
import com.evrevia.app.Ui.Models.Notification.NotificationResponse;
import com.evrevia.app.Ui.Notifications.Adapter.NotificationAdapter;
import com.evrevia.app.Ui.Notifications.Listener.NotificationListener;
import com.evrevia.app.Ui.Orders.OrderDetailsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityNotificationsBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationsActivity extends AppCompatActivity implements NotificationListener, IScreen {

    ActivityNotificationsBinding binding;
    /**
     * The list starts empty and is replaced, not appended to, when the list response arrives, and
     * onNotifClick indexes into whichever list is current.
     */
    ArrayList<NotificationItem> notifList = new ArrayList<>();

    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_notifications);
        Utility.webEngageScreenTag(AppConstants.TAG_NOTIFICATION);
        apiRequest = new ApiRequest(NotificationsActivity.this,this);
        init();
    }

    public void init(){
        // When offline, neither request is sent and no message is shown, so setAdapter never runs.
        notificationStatus();
        getNotifications();
        binding.header.tvTitle.setText(R.string.notifications);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setAdapter(){


        // An empty list hides the RecyclerView and its card and shows ivEmpty instead, while a
        // non-empty list gets a fresh adapter on each call.
        if (notifList.size() > 0) {

            NotificationAdapter notifAdapter = new NotificationAdapter(this,notifList,this);
            binding.rvList.setAdapter(notifAdapter);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.cvNotif.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);

        }
        else {
            binding.rvList.setVisibility(View.GONE);
            binding.cvNotif.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void onNotifClick(int pos) {
        // Only notifications whose key matches "Order", ignoring case, react to a tap, and their
        // value is passed as the order id to OrderDetailsActivity. Taps on notifications with
        // other keys do nothing.
        if (notifList.get(pos).getKey().equalsIgnoreCase("Order")){
            Intent i = new Intent(this, OrderDetailsActivity.class);
            i.putExtra(AppConstants.ORDERID,notifList.get(pos).getValue());
            startActivity(i);
        }

    }

    public void getNotifications(){
        if(NetworkUtil.checkInternetConnection(NotificationsActivity.this)){
            // This dialog is dismissed at the start of handleResponse or handleErrorMessage,
            // whichever the request ends in.
            ProgressHUD.showDialog(this,"",false);
            apiRequest.notificationsList("Notification/Notifications");
        }
    }

    public void notificationStatus(){
        if(NetworkUtil.checkInternetConnection(NotificationsActivity.this)){
            apiRequest.notificationsStatus("Notification/NotificationStatus");
        }
    }

    @Override
    public void handleResponse(String response, String url) {
        ProgressHUD.dismissDialog();
        if (url.equalsIgnoreCase("Notification/Notifications")){
            try {
                NotificationResponse notificationResponse = new Gson().fromJson(response,NotificationResponse.class);
                // Replaces the whole list. If parsing throws, control goes to the catch below and
                // the previous list and views stay as they were.
                notifList = notificationResponse.getItem();
                setAdapter();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (url.equalsIgnoreCase("Notification/NotificationStatus")){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString does not throw when item is missing, so only an explicit "Success", in
                // any case, clears the stored count.
                if (jsonObject.optString("item").equalsIgnoreCase("Success")){
                    PreferenceUtil.setStringPrefs(NotificationsActivity.this,PreferenceUtil.NOTIFCOUNT,"0");
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String error,String url) {
        // Only the dialog is dismissed here: the list keeps its current state and the user sees no
        // error text.
        ProgressHUD.dismissDialog();
    }
}
