/*
 * Holds only static final values and no logic. Screens compare and send these exact strings, so
 * changing a value changes what the server, the intent receivers or the analytics reports receive.
 * Some values repeat across groups: "Completed" is both a payment and an order status, and "Home"
 * is both a fragment tag and a screen name. Such constants cannot be told apart by their value
 * alone. Every value is a compile-time constant, so code that uses one holds its value as built.
 */
package com.evrevia.app.base.Constants;

/**
 * Constants shared by the screens: fragment tags, intent extra keys and values, support
 * contacts, API header values and analytics screen/event names.
 */
public class AppConstants {

    // Build flavour of the payment gateway keys (index 0 = debug, 1 = live; live wins if both).
    public static final boolean isDebug = true;
    /**
     * Both flags are compile-time constants, so any branch on them is fixed at build time. With
     * isDebug true and isLive false, the index 0 debug keys are the ones used.
     */
    public static final boolean isLive = false;

    // Fragment tags used by HomeActivity.
    public static final String HOME = "Home";
    /**
     * Each tag in this group is a distinct string, so a lookup by one tag cannot return a fragment
     * added under another tag in the group.
     */
    public static final String OFFERS = "Offers";
    public static final String BOOK = "Book";
    public static final String GUESTLOGIN = "GuestLogin";
    public static final String MEMBER = "Member";
    public static final String CART = "Cart";
    public static final String ADDRESS = "Address";
    public static final String PAYMENT = "Payment";
    public static final String ACCOUNT = "Account";
    public static final String REPORT = "Report";

    // Intent extra keys. KEY and VALUE are also the keys of a push message's data.
    public static final String KEY = "key";
    /**
     * KEY and VALUE are the lower-case strings "key" and "value". Bundle keys are case-sensitive,
     * so a push payload must use exactly those field names.
     */
    public static final String VALUE = "value";
    /**
     * Each of these is a Bundle key. Sender and receiver must use the same constant, because a
     * mismatched key just reads as a missing extra, giving null or the default value.
     */
    public static final String TYPE = "type";
    public static final String KEYWORD = "keyword";
    public static final String ADDRESS_DATA = "addressData";
    public static final String ORDERID = "orderId";
    public static final String ORDERNUMBER = "orderNumber";
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String PAYMENTMODE = "paymentMode";
    public static final String TXNID = "txnId";
    public static final String LEADID = "leadId";
    public static final String BOOKINGID = "bookingId";
    public static final String TRACK_URL = "trackUrl";

    // Values. ORDER is the notification key that opens an order.
    public static final String ORDER = "Order";
    /**
     * ADD and EDIT are lower case, while TESTS and PACKAGES are capitalised. equals comparisons
     * against them are case-sensitive, so "Add" does not match ADD.
     */
    public static final String ADD = "add";
    public static final String EDIT = "edit";
    public static final String TESTS = "Test";
    public static final String PACKAGES = "Package";
    public static final String THANKS = "thanks";
    /**
     * Sent as a value, so its exact case, "Android", is part of what the receiver matches.
     */
    public static final String ANDROID = "Android";
    public static final String ONLINE = "Online";
    public static final String OFFLINE = "Offline";
    /**
     * PAYMENT_STATUS_COMPLETED and ORDER_STATUS_COMPLETED hold the same string, as do the two
     * Failed constants. A status string alone cannot show whether it came from a payment or an
     * order.
     */
    public static final String PAYMENT_STATUS_COMPLETED = "Completed";
    public static final String PAYMENT_STATUS_FAILED = "Failed";
    public static final String ORDER_STATUS_PROCESSING = "Processing";
    public static final String ORDER_STATUS_COMPLETED = "Completed";
    public static final String ORDER_STATUS_CANCELLED = "Cancelled";
    public static final String ORDER_STATUS_FAILED = "Failed";

    // Support contacts (digits only, used in tel: and WhatsApp links).
    public static final String CUSTOMER_SUPPORT = "18000000000";
    /**
     * Support numbers are kept as bare digits so they can be appended straight after tel: or into
     * a WhatsApp link without removing spaces or signs.
     */
    public static final String CUSTOMER_SUPPORT2 = "18000000001";
    public static final String WHATSAPP_SUPPORT = "910000000000";
    public static final String CUSTOMER_MAILSUPPORT = "care@evrevia.example";

    // API header values.
    public static final String REPORT_API_KEY = "YOUR_REPORT_API_KEY";
    /**
     * These header values are compiled into the app, so changing one requires a new build.
     */
    public static final String TOKEN = "YOUR_SEARCH_API_TOKEN";
    public static final String SIGNATURE = "YOUR_SEARCH_AUTH_SIGNATURE";
    public static final String NONCE = "YOUR_SEARCH_AUTH_NONCE";

    // Analytics screen names.
    public static final String TAG_SPLASH = "Splash";
    /**
     * Screen names are sent exactly as written, spaces and capitals included; "Verify OTP" and
     * "Verify Otp" would be counted as two separate screens.
     */
    public static final String TAG_LOGIN = "Login";
    public static final String TAG_VERIFY = "Verify OTP";
    public static final String TAG_TERMS = "Terms";
    public static final String TAG_DASHBOARD = "Dashboard";
    /**
     * TAG_HOME has the same value as the fragment tag HOME, and TAG_ADDRESS the same value as
     * ADDRESS. The shared strings are harmless because each group is used for a different purpose.
     */
    public static final String TAG_HOME = "Home";
    public static final String TAG_PROFILE = "Profile";
    public static final String TAG_MY_PROFILE = "My Profile";
    public static final String TAG_REPORT = "Reports";
    public static final String TAG_POLICY = "Policy";
    public static final String TAG_NOTIFICATION = "Notifications";
    public static final String TAG_THANKS = "Thank You";
    public static final String TAG_TRACK = "Track Order";
    public static final String TAG_MY_BOOKINGS = "My Bookings";
    public static final String TAG_BOOKING_DETAILS = "Booking Details";
    public static final String TAG_WALKLIN_DETAILS = "Walk-in Details";
    public static final String TAG_ADDRESS = "Address";
    public static final String TAG_ADD_ADDRES = "Add Address";
    public static final String TAG_BMI = "BMI";
    public static final String TAG_BMI_RESULT = "BMI Result";
    public static final String TAG_CART_ADDRESS_SCREEN = "Cart Address";
    public static final String TAG_CART_MEMBER = "Cart Member";
    public static final String TAG_CART_PACKAGE_SCREEN = "Cart Package";
    public static final String TAG_CART_PAYMENT_SCREEN = "Cart Payment";
    public static final String TAG_CLAIM_REFUND = "Claim Refund";
    public static final String TAG_CLAIM_TERMS = "Claim Terms";
    public static final String TAG_FAQ = "FAQ";
    public static final String TAG_FEEDBACK = "Feedback";
    public static final String TAG_MEMEBER = "Members";
    public static final String TAG_PACKAGE_COMPARE = "Package Compare";
    public static final String TAG_SCHEDULE_HOME = "Schedule Home Collection";
    public static final String TAG_SEARCH = "Search";
    public static final String TAG_TEST = "Tests";
    public static final String TAG_TESTDETAIL = "Test Detail";

    // Analytics event names.
    public static final String EVENT_LOGIN = "Login";
    /**
     * Several event names equal screen names, for example EVENT_LOGIN and TAG_LOGIN ("Login"),
     * EVENT_VERIFYOTP and TAG_VERIFY ("Verify OTP"), and EVENT_SCHEDULEHOME and TAG_SCHEDULE_HOME
     * ("Schedule Home Collection"). Reports must tell them apart by kind, not by text.
     */
    public static final String EVENT_SKIPLOGIN = "Skip Login";
    public static final String EVENT_VERIFYOTP = "Verify OTP";
    public static final String EVENT_LOGOUT = "Logout";
    public static final String EVENT_HOME = "Home Viewed";
    public static final String EVENT_TEST = "Test Viewed";
    public static final String EVENT_REPORT = "Report Viewed";
    public static final String EVENT_PROFILE = "Profile Viewed";
    public static final String EVENT_PROFILEUPDATE = "Profile Updated";
    public static final String EVENT_BANNERCLICKED = "Banner Clicked";
    public static final String EVENT_CALLICON = "Call Clicked";
    public static final String EVENT_WHATSAPP = "WhatsApp Clicked";
    public static final String EVENT_LOCATENEAREST = "Locate Nearest Lab";
    public static final String EVENT_SCHEDULEHOME = "Schedule Home Collection";
    public static final String EVENT_DOWNLOADREPORTCLICK = "Download Report Clicked";
    public static final String EVENT_DOWNLOADCLICK = "Download Clicked";
    public static final String EVENT_DOWNLOADREPORT = "Report Downloaded";
    public static final String EVENT_DOWNLOADINVOICE = "Invoice Downloaded";
    public static final String EVENT_PATIENTSELECT = "Patient Selected";
    public static final String EVENT_SEEALLCLICKED = "See All Clicked";
    public static final String EVENT_OPTIONCLICKED = "Option Clicked";
    public static final String EVENT_HEALTHRISK = "Health Risk Clicked";
    public static final String EVENT_HEALTHCONDITIONS = "Health Condition Clicked";
    public static final String EVENT_ADDCART = "Added To Cart";
    public static final String EVENT_REMOVECART = "Removed From Cart";
    public static final String EVENT_CARTVIEWED = "Cart Viewed";
    public static final String EVENT_ADDMORETEST = "Add More Tests";
    public static final String EVENT_ADDNEWADDRESS = "Add New Address";
    public static final String EVENT_ADDNEWMEMBER = "Add New Member";
    /**
     * EVENT_MEMBERSELECTED ("Member Selected") and EVENT_PATIENTSELECT ("Patient Selected") are
     * separate strings, so each is counted under its own name.
     */
    public static final String EVENT_MEMBERSELECTED = "Member Selected";
    public static final String EVENT_BOOKNOW = "Book Now";
    public static final String EVENT_BOOKSCHEDULED = "Booking Scheduled";
    public static final String EVENT_BOOKCOMPLETED = "Booking Completed";
    public static final String EVENT_COUPONAPPLIED = "Coupon Applied";
    public static final String EVENT_PAYMENTOPTION = "Payment Option Selected";
    public static final String EVENT_PAYMENTCOMPLETE = "Payment Completed";
    public static final String EVENT_PAYMENTFAILED = "Payment Failed";
    public static final String EVENT_ONLINE = "Online Orders";
    public static final String EVENT_WALKINCLICKED = "Walk-in Orders";
    public static final String EVENT_MYBOOKING = "My Bookings";
    public static final String EVENT_ORDERDETAILS = "Order Details";
    public static final String EVENT_WALKINDETAILS = "Walk-in Details";
    public static final String EVENT_REBOOKING = "Rebooking";
    public static final String EVENT_NOTIFICATIONS = "Notifications Viewed";
    public static final String EVENT_FEEDBACKCLICK = "Feedback Clicked";
    public static final String EVENT_FEEDBACKSUBMIT = "Feedback Submitted";
    public static final String EVENT_CLAIMREFUNDCLICK = "Claim Refund Clicked";
    public static final String EVENT_CLAIMREFUND = "Claim Refund Submitted";
    public static final String EVENT_HOMECOLLECT = "Home Collection Requested";
    public static final String EVENT_PACKAGECOMPARED = "Package Compared";
    public static final String EVENT_SEARCHBAR = "Search Bar Clicked";
    public static final String EVENT_TESTSPACKAGES = "Tests Packages Viewed";
    /**
     * Event names are plain strings, so the compiler does not catch a new constant that repeats an
     * existing value.
     */
    public static final String EVENT_PATHKINDVIDEOCLICK = "Video Clicked";
}
