/*
 * Confirmation screen shown after a booking. It displays the order number and the slot date and
 * time from the launching intent. For online payment mode it posts a completed payment status for
 * the order id and transaction id. The toolbar back icon and system back both go through
 * handleBackPress, which sets the THANKS preference and restarts HomeActivity on a cleared task;
 * the bookings button sets the same flag and opens OrdersActivity instead. ApiRequest calls back
 * into handleResponse or handleErrorMessage, and both dismiss the progress dialog shown before the
 * request.
 */
package com.evrevia.app.Ui.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Models.PaymentStatus.PaymentRequest;
import com.evrevia.app.Ui.Orders.OrdersActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DateTimeUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ProgressHUD;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityThanksBinding;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ThanksActivity extends AppCompatActivity implements IScreen {

    ActivityThanksBinding binding;
    ApiRequest apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thanks);
        Utility.webEngageScreenTag(AppConstants.TAG_THANKS);
        // Created before init, because init may start the payment request that uses it.
        apiRequest = new ApiRequest(this, this);
        init();
        backPressCallBack();
    }

    public void init() {
        binding.tvOrderId.setText("Order ID: " + getIntent().getStringExtra(AppConstants.ORDERNUMBER));
        // The slot date arrives as dd-MM-yyyy and is reformatted to dd MMM yyyy before the time is
        // appended.
        binding.tvSlotDate.setText("Your Sample Collection Slot date\n" + DateTimeUtil.convertDate(getIntent().getStringExtra(AppConstants.DATE), "dd-MM-yyyy", "dd MMM yyyy") + ", " + getIntent().getStringExtra(AppConstants.TIME));

        // The intent must carry a payment mode, since a missing extra makes this call throw.
        if (getIntent().getStringExtra(AppConstants.PAYMENTMODE).equalsIgnoreCase(AppConstants.ONLINE)) {
            updatePaymentStatus();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the onBackPressed override, which leads to handleBackPress just
                // as system back does.
                onBackPressed();
            }
        });
        binding.tvBookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving, so later screens see the same flag as when the user leaves
                // by back.
                PreferenceUtil.setBooleanPrefs(getApplicationContext(), PreferenceUtil.THANKS, true);
                startActivity(new Intent(getApplicationContext(), OrdersActivity.class).putExtra("type", AppConstants.THANKS));
                finish();
            }
        });
        binding.tvMobileNo.setText(AppConstants.CUSTOMER_SUPPORT);
        binding.cvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. The catch
                    // covers devices with no app to handle it.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.cvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The message text is URL-encoded before it is added to the query. The catch
                    // also covers a device with no handler for the link.
                    String url = "https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT + "&text=" + URLEncoder.encode("hi", "UTF-8");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void backPressCallBack() {
        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    public void handleBackPress() {
        PreferenceUtil.setBooleanPrefs(getApplicationContext(), PreferenceUtil.THANKS, true);
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // Clearing the task removes this screen and the ones before it, so back from Home cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void updatePaymentStatus() {
        // Without a connection, nothing is sent and no dialog is shown.
        if (NetworkUtil.checkInternetConnection(this)) {
            ProgressHUD.showDialog(this, "", false);
            // Marks the order named by the intent's order id and transaction id as completed.
            PaymentRequest paymentRequest = new PaymentRequest(getIntent().getStringExtra(AppConstants.ORDERID), getIntent().getStringExtra(AppConstants.TXNID), AppConstants.PAYMENT_STATUS_COMPLETED);
            apiRequest.updatePaymentStatus(paymentRequest, "Order/OrderPaymentStatus");
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        // Dismissed first, so the dialog closes for every API name, not just the payment status
        // call.
        ProgressHUD.dismissDialog();
        if (apiName.equalsIgnoreCase("Order/OrderPaymentStatus")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("item").equalsIgnoreCase("true")) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorMessage(String errorMsg, String apiName) {
        // An error only closes the dialog; nothing else is shown to the user here.
        ProgressHUD.dismissDialog();
    }
}
