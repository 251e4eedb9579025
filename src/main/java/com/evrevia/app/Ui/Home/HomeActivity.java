/*
 * Hosts the home screen. It swaps one fragment at a time into a single container and records which
 * screen is showing in a set of boolean flags, which back presses and tab taps read to decide
 * where to go next. Most set* methods clear every flag but their own and then replace the
 * container fragment under a fixed tag. Other methods later look fragments up by those tags to
 * forward payment results, resume calls and notification-count refreshes. On each resume it
 * consumes static jump requests and, when online, asks the server for the latest app version and,
 * if logged in, the notification count; replies arrive in handleResponse. Separately, the Play
 * in-app update API is queried once at creation, and its install listener offers a restart once a
 * download finishes.
 */
package com.evrevia.app.Ui.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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
import com.evrevia.app.Ui.Home.Fragments.ReportFragment;
import com.evrevia.app.Ui.Home.Fragments.TestFragment;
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
import com.evrevia.app.databinding.ActivityHomeBinding;
import com.zl.nimbblpaycoresdk.interfaces.AlraraCheckoutPaymentListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The click listener serves the bottom tabs and the booking alert views. The payment listener
 * forwards to the payment fragment. IScreen receives ApiRequest replies through handleResponse.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, AlraraCheckoutPaymentListener, IScreen {
    /**
     * These static flags are shared with other classes. gotoCart and gototest are one-shot
     * requests read and cleared in onResume, and isFresh is set back to true whenever this
     * activity is destroyed.
     */
    public static boolean isCity = false;
    public static boolean isFresh = true;
    public static boolean gotoCart = false;
    public static boolean gototest = false;
    /**
     * Passed to startUpdateFlowForResult so the update flow's result can be told apart from other
     * activity results.
     */
    protected final static int UPDATE_REQUEST_CODE = 16;
    ActivityHomeBinding binding;
    /**
     * Screen flags: handleBackPress tests them in a fixed order (payment, address, cart, member,
     * guestlogin, home), so at most one should be true at a time.
     */
    boolean home = false, book = false, offers = false, account = false, member = false, cart = false, address = false, guestlogin = false, payment = false, report = false;
    ApiRequest apiRequest;
    AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Passing this as the IScreen routes every reply from this ApiRequest back into
        // handleResponse and handleErrorMessage.
        apiRequest = new ApiRequest(this, this);
        try {
            Intent intent = getIntent();
            intent.getAction();
            intent.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is created enabled, so every back press goes to handleBackPress instead of
        // the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
        // init calls setHome, so the container holds the home fragment before the update check
        // starts.
        init();
        initUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFresh = true;
        if (appUpdateManager != null) {
            // Removes the same listener instance that initUpdate registered.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    public void init() {

        // Home is placed first, so an order deep link opened below sits on top of it, and leaving
        // the order screen lands on home.
        setHome();

        // Runs only when the KEY extra equals ORDER, ignoring case; the VALUE extra is then passed
        // on as the order id.
        if (getIntent().hasExtra(AppConstants.KEY) && getIntent().getStringExtra(AppConstants.KEY).equalsIgnoreCase(AppConstants.ORDER)) {
            Intent intent = new Intent(HomeActivity.this, OrderDetailsActivity.class);
            intent.putExtra(AppConstants.ORDERID, getIntent().getStringExtra(AppConstants.VALUE));
            startActivity(intent);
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

    /**
     * Walks back through the checkout chain. Logged in, starting from payment: payment goes to
     * address, address to cart, cart to member, member to home, and home finishes the activity.
     * Address and member first close their inner view if one is open.
     */
    public void handleBackPress() {
        if (payment) {
            setAddress();
        } else if (address) {
            AddressFragment fragment = (AddressFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.ADDRESS);
            // If the address fragment's inner view is open, back only closes it and stays on the
            // address screen.
            if (fragment.getAddressView()) {
                fragment.hideAddressView();
            } else {
                setCart();
            }
        } else if (cart) {
            setMember();
        } else if (member) {
            // A guest backs out of member to the guest login screen; a logged-in user goes home.
            if (!PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false)) {
                // The empty-cart screen shares the MEMBER tag and has no inner member view.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER);
                if (fragment instanceof MemberFragment && ((MemberFragment) fragment).getMemberView()) {
                    ((MemberFragment) fragment).hideMemberView();
                } else {
                    setGuestLogin();
                }
            } else {
                setHome();
            }
        } else if (guestlogin) {
            setHome();
        } else if (!home) {
            setHome();
        } else {
            // Only reached when the home flag is already set.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void setHome() {
        home = true;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new HomePageFragment(), AppConstants.HOME);
        // The bottom menu is shown again here because setMember and setCartEmpty hide it.
        showBottomMenu();
        setBottomView(3);
    }

    public void setOffers() {
        home = false;
        book = false;
        offers = true;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new OffersFragment(), AppConstants.OFFERS);
    }

    /**
     * The search text is passed as "keyword" only when it is non-empty; setBook("") gives the
     * fragment no arguments at all.
     */
    public void setBook(String search) {
        setBottomView(2);
        home = false;
        book = true;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;

        TestFragment fragment = new TestFragment();
        if (!TextUtils.isEmpty(search)) {
            Bundle args = new Bundle();
            args.putString("keyword", search);
            fragment.setArguments(args);
        }
        setFragment(fragment, AppConstants.BOOK);
    }


    /**
     * Puts isCondition and type 2 in the same bundle as the keyword, so with an empty search none
     * of the three is set.
     */
    public void setBook(String search, boolean ischeckull) {
        setBottomView(2);
        home = false;
        book = true;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;

        TestFragment fragment = new TestFragment();
        if (!TextUtils.isEmpty(search)) {
            Bundle args = new Bundle();
            args.putString("keyword", search);
            args.putBoolean("isCondition", ischeckull);
            args.putInt("type", 2);
            fragment.setArguments(args);
        }

        setFragment(fragment, AppConstants.BOOK);
    }

    /**
     * Unlike the search variants, this always attaches arguments carrying the given type.
     */
    public void setBook(int from) {
        setBottomView(2);
        home = false;
        book = true;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putInt("type", from);
        fragment.setArguments(args);
        setFragment(fragment, AppConstants.BOOK);
    }

    /**
     * Shows the bottom menu but leaves the tab highlight unchanged.
     */
    public void setGuestLogin() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = true;
        payment = false;
        report = false;
        setFragment(new GuestLoginFragment(), AppConstants.GUESTLOGIN);
        showBottomMenu();
    }

    /**
     * Hides the bottom menu. setCart, setAddress and setPayment do not touch its visibility, so it
     * stays hidden through the checkout chain until setHome or setGuestLogin shows it.
     */
    public void setMember() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = true;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new MemberFragment(), AppConstants.MEMBER);
        hideBottomMenu();
    }

    public void setCart() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = true;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new CartFragment(), AppConstants.CART);
    }

    public void setAddress() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = true;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new AddressFragment(), AppConstants.ADDRESS);
    }

    public void setPayment() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = true;
        report = false;
        setFragment(new PaymentFragment(), AppConstants.PAYMENT);
    }

    public void setAccount() {
        home = false;
        book = false;
        offers = false;
        account = true;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = false;
        setFragment(new AccountFragment(), AppConstants.ACCOUNT);
    }

    /**
     * Highlights tab 5 before swapping in the report fragment.
     */
    public void setReport() {
        setBottomView(5);
        home = false;
        book = false;
        offers = false;
        account = false;
        member = false;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        report = true;
        setFragment(new ReportFragment(), AppConstants.REPORT);
    }

    /**
     * Uses the member flag and the MEMBER tag, so back treats this screen like the member screen;
     * handleBackPress checks the fragment's type because this one has no inner member view.
     */
    public void setCartEmpty() {
        home = false;
        book = false;
        offers = false;
        account = false;
        member = true;
        cart = false;
        address = false;
        guestlogin = false;
        payment = false;
        setFragment(new CartEmptyFragment(), AppConstants.MEMBER);
        hideBottomMenu();
    }

    /**
     * Each tab guard skips the call when its flag is already set, so a repeated tap does not
     * rebuild the fragment. llAccount opens the report screen (highlight 5) and llCart opens the
     * account screen (highlight 1).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHome:
                if (!home) {
                    Utility.webEngageScreenTag(AppConstants.TAG_DASHBOARD);
                    Utility.webEngageEvent(AppConstants.EVENT_HOME, null);
                    setBottomView(3);
                    setHome();
                }
                break;
            case R.id.llOffers:
                if (!offers) {
                    setBottomView(4);
                    setOffers();
                }
                break;
            case R.id.llBook:
                if (!book) {
                    Utility.webEngageScreenTag(AppConstants.TAG_DASHBOARD);
                    Utility.webEngageEvent(AppConstants.EVENT_TEST, null);
                    setBook("");
                }
                break;
            case R.id.llAccount:
                // checkLogin opens LoginActivity and returns false for guests, so the tab does not
                // change.
                if (checkLogin()) {
                    if (!report) {
                        Utility.webEngageScreenTag(AppConstants.TAG_DASHBOARD);
                        Utility.webEngageEvent(AppConstants.EVENT_REPORT, null);
                        setReport();
                    }
                }
                break;
            case R.id.llCart:
                if (checkLogin()) {
                    if (!member) {
                        Utility.webEngageScreenTag(AppConstants.TAG_DASHBOARD);
                        Utility.webEngageEvent(AppConstants.EVENT_PROFILE, null);
                        setBottomView(1);
                        setAccount();
                    }
                }
                break;
            case R.id.tvCloseAlert:
                // Hides the overlay that showBookAlert shows.
                binding.bookLayout.rlCartAlert.setVisibility(View.GONE);
                break;
            // ACTION_DIAL opens the dialer with the number filled in rather than placing a call.
            // The catch absorbs the case where no app handles the intent. This view dials
            // CUSTOMER_SUPPORT2, and tvContactNo2 dials CUSTOMER_SUPPORT.
            case R.id.tvContactNo1:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT2));
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.tvContactNo2:
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.CUSTOMER_SUPPORT));
                    startActivity(callIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * replace drops whatever is in the container, and the tag is how other methods find the new
     * fragment. Nothing is added to the back stack, so handleBackPress alone decides navigation.
     * commit is asynchronous, so a lookup by tag can miss the fragment until the transaction has
     * run.
     */
    public void setFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_id, fragment, tag);
        transaction.commit();
    }

    public void showBottomMenu() {
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    public void hideBottomMenu() {
        binding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Hands the result to every attached fragment, so whichever fragment made the request
            // receives it.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCartCount() {

    }

    /**
     * Codes 1, 2, 3 and 5 select the profile, test, home and report icons within one icon set, and
     * paint viewoffers white. Code 4 switches every icon to a different set and paints viewoffers
     * with theme_color. Any other value changes nothing.
     */
    public void setBottomView(int view) {
        if (view == 1) {
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.profile_yellow_select);
            binding.ivBookNow.setImageResource(R.drawable.test_yellow_unselect);
            binding.ivHome.setImageResource(R.drawable.home_yellow_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.report_yellow_unselect);
        } else if (view == 2) {
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.profile_yellow_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_yellow_select);
            binding.ivHome.setImageResource(R.drawable.home_yellow_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.report_yellow_unselect);
        } else if (view == 3) {
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.profile_yellow_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_yellow_unselect);
            binding.ivHome.setImageResource(R.drawable.home_yellow_select);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.report_yellow_unselect);
        } else if (view == 4) {
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.theme_color));
            binding.ivCart.setImageResource(R.drawable.cart_u);
            binding.ivBookNow.setImageResource(R.drawable.booknow_u);
            binding.ivHome.setImageResource(R.drawable.home_u);
            binding.ivOffers.setImageResource(R.drawable.offers_s);
            binding.ivAccount.setImageResource(R.drawable.account_u);
        } else if (view == 5) {
            binding.viewoffers.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivCart.setImageResource(R.drawable.profile_yellow_unselect);
            binding.ivBookNow.setImageResource(R.drawable.test_yellow_unselect);
            binding.ivHome.setImageResource(R.drawable.home_yellow_unselect);
            binding.ivOffers.setImageResource(R.drawable.offers_u);
            binding.ivAccount.setImageResource(R.drawable.report_yellow_select);
        }
    }

    /**
     * Returns true for a logged-in user. Otherwise it starts LoginActivity and returns false, so
     * callers only need to test the result.
     */
    public boolean checkLogin() {
        boolean ischeck = true;
        if (PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false)) {
        } else {
            ischeck = false;
            startActivity(new Intent(this, LoginActivity.class));
        }
        return ischeck;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls onResume on the account and home fragments when they are attached, so they refresh
        // each time this activity resumes, for example after LoginActivity closes.
        AccountFragment fragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT);
        if (fragment != null) {
            fragment.onResume();
        }
        HomePageFragment homeFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.HOME);
        if (homeFragment != null) {
            homeFragment.onResume();
        }
        // Each flag is cleared before navigating so a later resume does not repeat the jump. If
        // both are set, setMember runs and setBook then replaces it, ending on the book screen.
        if (gotoCart) {
            gotoCart = false;
            setMember();
        }
        if (gototest) {
            gototest = false;
            setBook("");
        }

        setCartCount();
        setNotifCount();

        // Runs on every resume; the "pathkind" tag check in update_alert stops a second dialog
        // from stacking.
        getAppVersion();

        if (PreferenceUtil.getBooleanPrefs(this, PreferenceUtil.IS_LOGIN, false)) {
            notificationCount();
        }
    }

    /**
     * When Utility.checkforNullorEmpty accepts the stored count, the badge shows that text.
     * Otherwise the badge is hidden and reset to "0". Attached account and home fragments are then
     * asked to refresh their own badges.
     */
    public void setNotifCount() {
        if (Utility.checkforNullorEmpty(PreferenceUtil.getStringPrefs(HomeActivity.this, PreferenceUtil.NOTIFCOUNT, ""))) {
            binding.tvNotifCount.setText(PreferenceUtil.getStringPrefs(HomeActivity.this, PreferenceUtil.NOTIFCOUNT, ""));
            binding.rlNotifCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvNotifCount.setText("0");
            binding.rlNotifCount.setVisibility(View.GONE);
        }

        try {
            AccountFragment fragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT);
            if (fragment != null) {
                fragment.setNotifCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            HomePageFragment fragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.HOME);
            if (fragment != null) {
                fragment.setNotifCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initUpdate() {
        // Creation and listener registration come before the info request, so a download that
        // completes is already observed.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateUpdatedListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            LogUtil.showErrorLog("appupdate", "" + appUpdateInfo);
            // An available update is started as an IMMEDIATE flow under UPDATE_REQUEST_CODE, or
            // FLEXIBLE when only that is allowed. An update that is already downloaded only gets a
            // toast here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
                LogUtil.showErrorLog("REQUESTUPDATE", "" + appUpdateInfo);
                try {
                    LogUtil.showVerboseLog("update", "available");
                    // IMMEDIATE is chosen when allowed, even if FLEXIBLE is also allowed. FLEXIBLE
                    // is used only as the fallback.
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
     * As a field initializer, it exists from construction, before onCreate calls initUpdate to
     * register it.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState installState) {
            // DOWNLOADED prompts for a restart. INSTALLED removes this listener, so it gets no
            // further updates.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                ToastUtil.showToastLong(getApplicationContext(), "Download Successful.");
                popupSnackbarForCompleteUpdate();
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }
                ToastUtil.showToastLong(getApplicationContext(), "Update successful..");
            }
        }
    };

    private void popupSnackbarForCompleteUpdate() {
        // The snackbar is anchored to the tvTitleSnack view and is indefinite, so it stays until
        // acted on. RESTART calls completeUpdate to install the downloaded update.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.tvTitleSnack), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.yellow_light));
        snackbar.show();
    }

    @Override
    public void onPaymentFailed(String s) {
        // Expects the payment fragment to be in the container under the PAYMENT tag when checkout
        // reports back.
        PaymentFragment fragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.PAYMENT);
        fragment.onPaymentFailed(s);
    }

    @Override
    public void onPaymentSuccess(Map<String, Object> map) {
        PaymentFragment fragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag(AppConstants.PAYMENT);
        fragment.onPaymentSuccess(map);
    }

    public void notificationCount() {
        // When offline the request is skipped without notice, and the badge keeps the last stored
        // count.
        if (NetworkUtil.checkInternetConnection(HomeActivity.this)) {
            apiRequest.notificationsCount("Notification/NotificationCount");
        }
    }

    public void getAppVersion() {
        if (NetworkUtil.checkInternetConnection(HomeActivity.this)) {
            apiRequest.getAppVersion("Home/GetVersion");
        }
    }

    @Override
    public void handleResponse(String res, String url) {
        // Replies are matched by the same path string the request used, ignoring case.
        if (url.equalsIgnoreCase("Notification/NotificationCount")) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                // optString gives the count's string form, so a numeric 5 is stored as "5" and
                // shown as is by setNotifCount.
                if (jsonObject.has("count")) {
                    String count = jsonObject.optString("count");
                    PreferenceUtil.setStringPrefs(HomeActivity.this, PreferenceUtil.NOTIFCOUNT, count);
                    setNotifCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equalsIgnoreCase("Home/GetVersion")) {
            try {
                JSONObject obj = new JSONObject(res);
                // optString returns an empty string for a missing key, so an absent version
                // reaches compareVersions as "".
                String version = obj.optString("android_Version");
                String forceFlag = obj.optString("androidforceflag");

                String appversion = DeviceInfoUtil.getAppVersion(HomeActivity.this);
                // Versions are compared segment by segment as numbers, so "2.10.0" beats "2.9.5". A
                // missing or non-numeric version throws, which the catch absorbs, so no dialog is
                // shown.
                if (DeviceInfoUtil.compareVersions(version, appversion) > 0) {
                    update_alert(version, forceFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void update_alert(String version, String force) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("version", version);
            bundle.putString("forceFlag", force);
            FragmentManager fm = getSupportFragmentManager();
            // The tag works as a duplicate guard: if a version dialog is already showing, no
            // second one is added.
            if (fm.findFragmentByTag("pathkind") != null) {
                return;
            }
            VersionUpdateFragment updatedialog = new VersionUpdateFragment();
            updatedialog.setArguments(bundle);
            // Not cancelable, so back presses and outside touches do not dismiss it; the dialog
            // itself controls closing.
            updatedialog.setCancelable(false);
            updatedialog.show(fm, "pathkind");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleErrorMessage(String msg, String url) {

    }

    /**
     * Makes the booking overlay visible and slides its rlParams panel up; tvCloseAlert hides it
     * again.
     */
    public void showBookAlert() {
        binding.bookLayout.rlCartAlert.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        binding.bookLayout.rlParams.startAnimation(slideUp);
    }
}
