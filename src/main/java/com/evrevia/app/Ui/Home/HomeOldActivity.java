/*
 * Hosts the main screen, where a bottom menu swaps screen fragments in and out of one container. A
 * set of boolean flags records which screen is showing, so the back button can walk a fixed route
 * (payment, address, cart, member, then home for a logged-in user). Each set* method clears every
 * flag but its own and replaces the container's fragment under a tag. Other methods use that tag
 * to find the current fragment and pass it back presses, permission results, payment results and
 * notification counts. On resume it refreshes the cart and notification badges, asks the server
 * for the notification count and the latest version, and acts on static jump flags. On create it
 * starts the in-app update check, whose listener stays registered until destroy.
 */
package com.evrevia.app.Ui.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.Fragments.AccountFragment;
import com.evrevia.app.Ui.Home.Fragments.AddressFragment;
import com.evrevia.app.Ui.Home.Fragments.CartEmptyFragment;
import com.evrevia.app.Ui.Home.Fragments.CartFragment;
import com.evrevia.app.Ui.Home.Fragments.GuestLoginFragment;
import com.evrevia.app.Ui.Home.Fragments.HomePageFragment;
import com.evrevia.app.Ui.Home.Fragments.MemberFragment;
import com.evrevia.app.Ui.Home.Fragments.OffersFragment;
import com.evrevia.app.Ui.Home.Fragments.PaymentFragment;
import com.evrevia.app.Ui.Home.Fragments.TestsFragment;
import com.evrevia.app.Ui.Orders.OrderDetailsActivity;
import com.evrevia.app.Ui.Update.VersionUpdateFragment;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.retrofitController.ApiRequest;
import com.evrevia.app.base.retrofitController.IScreen;
import com.evrevia.app.base.util.DeviceInfoUtil;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.NetworkUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityHomeOldBinding;
import com.zl.nimbblpaycoresdk.interfaces.AlraraCheckoutPaymentListener;

import java.util.Map;

import org.json.JSONObject;

public class HomeOldActivity extends AppCompatActivity implements View.OnClickListener, AlraraCheckoutPaymentListener , IScreen {

    ActivityHomeOldBinding binding;
    public static boolean isCity=false;
    /**
     * Screen flags read by onBackPressed and onClick. Every set* method sets exactly one of them
     * and clears the rest, and setCartEmpty reuses member, so at most one is true at a time.
     */
    boolean home =false , guestlogin =false,account =false, book=false,offers=false,member=false,cart=false,address=false,payment=false;
    /**
     * Static, so it outlives this instance; onDestroy sets it back to true.
     */
    public static boolean isFresh= true;
    /**
     * Static so they can be set while this activity is in the background. onResume clears each one
     * before acting on it, so each jump happens only once.
     */
    public static boolean gotoCart = false,gototest = false;
    /**
     * Built with this activity as its IScreen, so replies come back through handleResponse, keyed
     * by the same path string that was requested.
     */
    ApiRequest apiRequest;

    /**
     * Request code passed to startUpdateFlowForResult when an update flow is launched.
     */
    protected static final int UPDATE_REQUEST_CODE = 16;
    /**
     * Stays null until initUpdate runs, which is why onDestroy and the install listener check it
     * before use.
     */
    AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_home_old);
        apiRequest=new ApiRequest(this,this);
        Intent appLinkIntent = getIntent();
        try {
            String appLinkAction = appLinkIntent.getAction();
            Uri appLinkData = appLinkIntent.getData();
        }catch (Exception e){
            e.printStackTrace();
        }
        // init must come after the binding is set, because it wires click listeners on bound
        // views. initUpdate registers the install listener that onDestroy later removes.
        init();
        initUpdate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static fields survive the activity, so the flag is reset here for the next instance.
        isFresh= true;
        if (appUpdateManager != null) {
            // The listener is an inner class that holds this activity, so it is removed to stop
            // update events from reaching a destroyed screen.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    public void init(){
        // Home is put in place first, so an order-details launch below opens on top of the home
        // screen.
        setHome();
        if(getIntent().hasExtra(AppConstants.KEY)){
            // Launched with KEY equal to ORDER (case ignored), the activity opens
            // OrderDetailsActivity and passes the VALUE extra on as the order id.
            if(getIntent().getStringExtra(AppConstants.KEY).equalsIgnoreCase(AppConstants.ORDER)){
                Intent intent =new Intent(HomeOldActivity.this, OrderDetailsActivity.class);
                intent.putExtra(AppConstants.ORDERID,getIntent().getStringExtra(AppConstants.VALUE));
                startActivity(intent);
            }
        }
        binding.llHome.setOnClickListener(this);
        binding.llAccount.setOnClickListener(this);
        binding.llBook.setOnClickListener(this);
        binding.llOffers.setOnClickListener(this);
        binding.llCart.setOnClickListener(this);
        binding.bookLayout.tvContactNo1.setOnClickListener(this);
        binding.bookLayout.tvContactNo2.setOnClickListener(this);
        binding.bookLayout.tvCloseAlert.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
         // Flags are tested in priority order and only the first true one acts, so each back press
         // moves exactly one step.
         if(payment){
             setAddress();
        }else if(address){
             // The address screen can have an inner address view open; the first back press closes
             // that view, and the next one returns to the cart.
             AddressFragment addressFragment =(AddressFragment)  getSupportFragmentManager().findFragmentByTag(AppConstants.ADDRESS);
             if(addressFragment.getAddressView()){
                 addressFragment.hideAddressView();
             }else {
                 setCart();
             }
        }else if(cart){
             setMember();
         }else if(member){
             // A logged-in user goes straight home. A guest first closes the member fragment's
             // inner view if it is open, then lands on guest login.
             if(PreferenceUtil.getBooleanPrefs(this,PreferenceUtil.IS_LOGIN,false)) {
                 setHome();
             }else {
                 MemberFragment memberFragment =(MemberFragment)  getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER);
                 if(memberFragment.getMemberView()){
                     memberFragment.hideMemberView();
                 }else {
                     setGuestLogin();
                 }


             }
         }else if(guestlogin){
             setHome();
         }else if(!home){
             setHome();
         }
        else{
            super.onBackPressed();
         }
    }

    public void setHome(){
        home =true;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=false;
        address=false;
        guestlogin=false;
        payment=false;
        // Home and guest login are the only screens that make the bottom menu visible again after
        // setMember or setCartEmpty hid it. The other set* methods leave the menu as it was.
        setFragment(new HomePageFragment(),AppConstants.HOME);
        showBottomMenu();
        setBottomView(3);
    }

    public void setOffers(){
        home =false;
        cart=false;
        book=false;
        offers=true;
        account=false;
        member=false;
        address=false;
        guestlogin=false;
        payment=false;
        setFragment(new OffersFragment(),AppConstants.OFFERS);
    }

    /**
     * Unlike the other set* methods, this one highlights its own tab, so callers such as onResume
     * need no setBottomView call.
     */
    public void setBook(String string){
        setBottomView(2);
        home =false;
        cart=false;
        book=true;
        offers=false;
        account=false;
        member=false;
        address=false;
        guestlogin=false;
        payment=false;
        TestsFragment bookNowFragment =new TestsFragment();
        // A null or empty keyword leaves the fragment without arguments. Otherwise the text goes
        // in under "keyword", e.g. "sugar" becomes keyword=sugar.
        if(!TextUtils.isEmpty(string)){
            Bundle bundle =new Bundle();
            bundle.putString("keyword",string);
            bookNowFragment.setArguments(bundle);
        }
        setFragment(bookNowFragment,AppConstants.BOOK);

    }

    public void setGuestLogin(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=false;
        address=false;
        guestlogin=true;
        payment=false;
        setFragment(new GuestLoginFragment(),AppConstants.GUESTLOGIN);
        showBottomMenu();
    }

    public void setMember(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=true;
        address=false;
        guestlogin=false;
        payment=false;
        setFragment(new MemberFragment(),AppConstants.MEMBER);
        hideBottomMenu();
    }

    public void setCart(){
        home =false;
        cart=true;
        book=false;
        offers=false;
        account=false;
        member=false;
        address=false;
        guestlogin=false;
        payment=false;
        setFragment(new CartFragment(),AppConstants.CART);
    }

    public void setAddress(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=false;
        address=true;
        guestlogin=false;
        payment=false;
        setFragment(new AddressFragment(),AppConstants.ADDRESS);
    }
    public void setPayment(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=false;
        address=false;
        guestlogin=false;
        payment=true;
        setFragment(new PaymentFragment(),AppConstants.PAYMENT);
    }


    public void setAccount(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=true;
        member=false;
        address=false;
        guestlogin=false;
        payment=false;
        setFragment(new AccountFragment(),AppConstants.ACCOUNT);
    }

    /**
     * Shows the empty-cart fragment but sets the member flag and uses the MEMBER tag. Back presses
     * therefore go through the member branch, and the cart tab treats this screen as already open.
     */
    public void setCartEmpty(){
        home =false;
        cart=false;
        book=false;
        offers=false;
        account=false;
        member=true;
        address=false;
        guestlogin=false;
        payment=false;
        setFragment(new CartEmptyFragment(),AppConstants.MEMBER);
        hideBottomMenu();
    }

    @Override
    public void onClick(View v) {
     // Each tab acts only when its screen isn't already showing, so tapping the current tab
     // doesn't swap in a fresh fragment.
     switch (v.getId()){
         case R.id.llHome : if(!home){
             setBottomView(3);
             setHome();
         }
         break;
         case R.id.llBook : if(!book){
             setBook("");
         } break;
         case R.id.llOffers : if(!offers){
             setBottomView(4);
             setOffers();
         } break;
         // Account and cart need a login. checkLogin opens LoginActivity when there is none, and
         // nothing changes on this screen.
         case R.id.llAccount : if(checkLogin()){
             if(!account){
                 setBottomView(5);
                 setAccount();
             }
         } break;
         case R.id.llCart : if(checkLogin()) {
             // This is the same test setCartCount uses to show the badge. With a stored count the
             // member screen opens; otherwise the empty-cart screen opens. Both set member, so a
             // second tap does nothing.
             if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this,PreferenceUtil.CARTCOUNT,""))){
                 if(!member) {
                     setBottomView(1);
                     setMember();
                 }
             }else {
                 if(!member) {
                     setBottomView(1);
                     setCartEmpty();
                 }
             }
         } break;
         case R.id.tvContactNo1 :
             try {
                 // ACTION_DIAL only opens the dialer with the number filled in, so no call
                 // permission is needed. The catch covers a device with no dialer to handle the
                 // intent.
                 Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT2));
                 startActivity(callIntent);
             } catch (Exception e) {
                 e.printStackTrace();
             }
             break;
         case R.id.tvContactNo2 :
             try {
                 Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                 startActivity(callIntent);
             } catch (Exception e) {
                 e.printStackTrace();
             }
             break;
         // Hides the alert that showBookAlert made visible.
         case R.id.tvCloseAlert : binding.bookLayout.rlCartAlert.setVisibility(View.GONE);
             break;
     }
    }


    /**
     * replace removes whatever fragment is in container_id, so only the current screen's fragment
     * can be found by its tag. commit runs later, not at once, and throws if it is called after
     * the activity state has been saved.
     */
    public void setFragment(Fragment fragment,String Tag){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_id, fragment,Tag);
        fragmentTransaction.commit();
    }

    public void showBottomMenu(){
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    public void hideBottomMenu(){
        binding.llBottom.setVisibility(View.GONE);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Forwards the result to every attached fragment, because a request made through the
            // activity would otherwise reach only the activity. Each fragment has to check
            // requestCode itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * pos picks the highlighted tab: 1 cart, 2 book, 3 home, 4 offers, 5 account. Any other value
     * changes nothing. For example, setHome calls 3, which gives the home strip theme_color,
     * paints the other four white and sets the home_select icon.
     */
    public void setBottomView(int pos){
        if(pos==1){
            binding.viewcart.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.viewbooknow.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewhome.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewaccount.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.cart_select);
            binding.ivBookNow.setImageResource(R.drawable.test_unselect);
            binding.ivHome.setImageResource(R.drawable.home_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.profile_unselect);
        }else if (pos==2){
            binding.viewcart.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewbooknow.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.viewhome.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewaccount.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.cart_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_select);
            binding.ivHome.setImageResource(R.drawable.home_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.profile_unselect);
        }else if (pos==3){
            binding.viewcart.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewbooknow.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewhome.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewaccount.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.cart_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_unselect);
            binding.ivHome.setImageResource(R.drawable.home_select);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.profile_unselect);
        }else if (pos==4){
            binding.viewcart.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewbooknow.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewhome.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.viewaccount.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.cart_u);
            binding.ivBookNow.setImageResource(R.drawable.booknow_u);
            binding.ivHome.setImageResource(R.drawable.home_u);
            binding.ivOffers.setImageResource(R.drawable.offers_s);
            binding.ivAccount.setImageResource(R.drawable.account_u);
        }else if (pos==5){
            binding.viewcart.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewbooknow.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewhome.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.viewaccount.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.ivCart.setImageResource(R.drawable.cart_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_unselect);
            binding.ivHome.setImageResource(R.drawable.home_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.profile_select);
        }
    }

    /**
     * IS_LOGIN defaults to false when it is unset. If there is no login, LoginActivity is started
     * and false is returned, so the caller skips its navigation. The user later comes back through
     * onResume.
     */
    public boolean checkLogin() {
        boolean isLogin = false;
        isLogin = PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, isLogin);
        if (isLogin) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The account and home fragments get an extra onResume call on top of their own lifecycle
        // callback each time the activity resumes.
        AccountFragment accountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT);
        if(accountFragment != null)
        accountFragment.onResume();
        HomePageFragment homePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.HOME);
        if(homePageFragment != null)
        homePageFragment.onResume();
        // Jump flags are applied after the fragments refresh. If both are set, setBook commits
        // last, so its replace wins and the tests screen is what shows.
        if(gotoCart){
            gotoCart=false;
            setMember();
        }
        if(gototest){
            gototest=false;
            setBook("");
        }
        // The badges first come from the stored preferences. A fresh notification count arrives
        // later through handleResponse, which stores it and redraws the badge.
        setCartCount();
        setNotifCount();
        getAppVersion();
        // The notification count is only fetched for a logged-in user, while the version check
        // runs on every resume.
        if(PreferenceUtil.getBooleanPrefs(this,PreferenceUtil.IS_LOGIN,false))
        notificationCount();
    }

    public void setCartCount(){
        // For example, a stored CARTCOUNT of "3" shows 3 on a visible badge. With no stored count,
        // the text is set to "0" and the badge is hidden.
        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this,PreferenceUtil.CARTCOUNT,""))) {
            binding.tvCartCount.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.CARTCOUNT, ""));
            binding.rlCount.setVisibility(View.VISIBLE);
        }else {
            binding.tvCartCount.setText("0");
            binding.rlCount.setVisibility(View.GONE);
        }
    }

    public void setNotifCount(){
        if(Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(this,PreferenceUtil.NOTIFCOUNT,""))) {
            binding.tvNotifCount.setText(PreferenceUtil.getStringPrefs(this, PreferenceUtil.NOTIFCOUNT, ""));
            binding.rlNotifCount.setVisibility(View.VISIBLE);
        }else {
            binding.tvNotifCount.setText("0");
            binding.rlNotifCount.setVisibility(View.GONE);
        }
        // Also pushes the count into AccountFragment when that is the screen in the container;
        // lookup or cast errors are caught and only printed.
        try {
            AccountFragment accountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT);
            if(accountFragment != null)
                accountFragment.setNotifCount();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When an update is available and either type is allowed, the immediate flow starts with
     * UPDATE_REQUEST_CODE, or the flexible flow when only that type is allowed. An update that
     * has already downloaded only shows a toast.
     */
    public void initUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener is registered before the info request, so DOWNLOADED and INSTALLED events
        // from a flow started below are received.
        appUpdateManager.registerListener(installStateUpdatedListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            LogUtil.showErrorLog("appupdate", "" + appUpdateInfo);
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
                LogUtil.showErrorLog("REQUESTUPDATE", "" + appUpdateInfo);
                try {
                    LogUtil.showVerboseLog("update", "available");
                    int updateType = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, UPDATE_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                LogUtil.showErrorLog("REQUESTDOWNLOAD", "" + appUpdateInfo);
                ToastUtil.showToastLong(getApplicationContext(), "Update Successfull.");
            } else {
                LogUtil.showErrorLog("update", "not_available");
            }
        });
    }

    /**
     * The snackbar stays until it is acted on, and is anchored at tvTitleSnack, which must be in
     * the current layout. RESTART calls completeUpdate, which installs the downloaded update and
     * restarts the app.
     */
    private void popupSnackbarForCompleteUpdate() {

        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.tvTitleSnack), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.yellow_light));
        snackbar.show();
    }

    /**
     * Handles only two install states. DOWNLOADED shows a toast and the restart snackbar;
     * INSTALLED removes this listener and shows a toast. Every other state is ignored.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        ToastUtil.showToastLong(getApplicationContext(), "Download Successful.");
                        popupSnackbarForCompleteUpdate();
                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        if (appUpdateManager != null) {
                            // The listener removes itself once installation is done, because no
                            // later state needs handling.
                            appUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                        ToastUtil.showToastLong(getApplicationContext(), "Update successful..");

                    }
                }
            };



    /**
     * The Alrara checkout reports results to the activity, which forwards them to the fragment
     * tagged PAYMENT. That fragment must be attached when a result arrives.
     */
    @Override
    public void onPaymentFailed(String s) {
       PaymentFragment paymentFragment =(PaymentFragment)getSupportFragmentManager().findFragmentByTag(AppConstants.PAYMENT);
       paymentFragment.onPaymentFailed(s);
    }

    @Override
    public void onPaymentSuccess(Map<String, Object> map) {
        PaymentFragment paymentFragment =(PaymentFragment)getSupportFragmentManager().findFragmentByTag(AppConstants.PAYMENT);
        paymentFragment.onPaymentSuccess(map);
    }

    /**
     * Makes the request only when a connection is present, so offline there is no request and the
     * badge keeps its stored value. The path string must match the one handleResponse checks, with
     * case ignored.
     */
    public void notificationCount(){
        if(NetworkUtil.checkInternetConnection(this))
        apiRequest.notificationsCount("Notification/NotificationCount");
    }

    /**
     * Called on every resume, so the version dialog can come up again each time the user returns
     * while the app is out of date.
     */
    public void getAppVersion(){
        if(NetworkUtil.checkInternetConnection(this))
            apiRequest.getAppVersion("Home/GetVersion");
    }


    @Override
    public void handleResponse(String response, String url) {
        // Replies are dispatched by the path that apiRequest was called with; any other path is
        // ignored.
        if(url.equalsIgnoreCase("Notification/NotificationCount")){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A reply without "count" leaves the stored count and the badge as they were.
                if (jsonObject.has("count"))
                {
                    String count = jsonObject.optString("count");
                    // The count is written to preferences first, because setNotifCount reads it
                    // back from there rather than taking a parameter.
                    PreferenceUtil.setStringPrefs(this,PreferenceUtil.NOTIFCOUNT,count);
                    setNotifCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(url.equalsIgnoreCase("Home/GetVersion")){
            try {
                JSONObject jsonObject = new JSONObject(response);
               // optString gives an empty string for a missing key, so a reply without these
               // fields still reaches the comparison and throws nothing here.
               String version = jsonObject.optString("android_Version");
               String forceFlag = jsonObject.optString("androidforceflag");
               String currentVersion = DeviceInfoUtil.getAppVersion(this);
               // Versions are compared segment by segment as numbers
                // Only a strictly newer server version shows the dialog; forceFlag is passed on
                // unchanged.
                if (DeviceInfoUtil.compareVersions(version, currentVersion) > 0)
                {
                    update_alert(version,forceFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Errors are ignored, so the badges and version state keep what they had before the request.
     */
    @Override
    public void handleErrorMessage(String response, String url) {
    }

    public void update_alert(String version,String flag) {
        try
        {
            Bundle extras = new Bundle();
            extras.putString("version",version);
            extras.putString("forceFlag",flag);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The "pathkind" tag keeps a second dialog from being stacked on one already showing,
            // since every resume can trigger a new version check.
            if (fragmentManager.findFragmentByTag("pathkind") != null) {
                return;
            }
            VersionUpdateFragment versionUpdateFragment = new VersionUpdateFragment();
            versionUpdateFragment.setArguments(extras);
            // With cancelable off, back presses and outside taps can't dismiss the dialog. It gets
            // the version and forceFlag through its arguments.
            versionUpdateFragment.setCancelable(false);
            versionUpdateFragment.show(fragmentManager,"pathkind");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Makes the booking alert visible and slides its content up; the close action in onClick hides
     * it again.
     */
    public void showBookAlert(){
        binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        binding.bookLayout.rlParams.startAnimation(animation);
    }
}
