/*
 * Maps each of 146 layout resources to the binding class built for it, and maps a root view's tag
 * string back to its layout resource. A sparse table first turns R.layout resource ids into small
 * internal numbers. A switch on that number checks the root view's tag and constructs the matching
 * binding; the switch is split over two methods at layout_faqrow. A hash table answers the reverse
 * lookup from tag string to resource id. The main table is filled when the class initializes, and
 * the two nested holder tables are filled on first use.
 */
package com.evrevia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.databinding.ActivityAddAddressBindingImpl;
import com.evrevia.app.databinding.ActivityAddressBindingImpl;
import com.evrevia.app.databinding.ActivityBmiactivityBindingImpl;
import com.evrevia.app.databinding.ActivityBminewBindingImpl;
import com.evrevia.app.databinding.ActivityBmiresultBindingImpl;
import com.evrevia.app.databinding.ActivityCartBindingImpl;
import com.evrevia.app.databinding.ActivityCityBindingImpl;
import com.evrevia.app.databinding.ActivityCityNewBindingImpl;
import com.evrevia.app.databinding.ActivityClaimBindingImpl;
import com.evrevia.app.databinding.ActivityClaimTermsBindingImpl;
import com.evrevia.app.databinding.ActivityCompareBindingImpl;
import com.evrevia.app.databinding.ActivityDashboardBindingImpl;
import com.evrevia.app.databinding.ActivityFaqactivityBindingImpl;
import com.evrevia.app.databinding.ActivityFeedbackBindingImpl;
import com.evrevia.app.databinding.ActivityFeedbackNewBindingImpl;
import com.evrevia.app.databinding.ActivityHomeBindingImpl;
import com.evrevia.app.databinding.ActivityHomeOldBindingImpl;
import com.evrevia.app.databinding.ActivityLabsBindingImpl;
import com.evrevia.app.databinding.ActivityLoginBindingImpl;
import com.evrevia.app.databinding.ActivityMembersBindingImpl;
import com.evrevia.app.databinding.ActivityMobileBindingImpl;
import com.evrevia.app.databinding.ActivityNotificationsBindingImpl;
import com.evrevia.app.databinding.ActivityOrderDetailsBindingImpl;
import com.evrevia.app.databinding.ActivityOrdersBindingImpl;
import com.evrevia.app.databinding.ActivityPatientListBindingImpl;
import com.evrevia.app.databinding.ActivityPolicyBindingImpl;
import com.evrevia.app.databinding.ActivityProfileBindingImpl;
import com.evrevia.app.databinding.ActivityProfileNewBindingImpl;
import com.evrevia.app.databinding.ActivityReportBindingImpl;
import com.evrevia.app.databinding.ActivityReportIssueBindingImpl;
import com.evrevia.app.databinding.ActivityScheduleBindingImpl;
import com.evrevia.app.databinding.ActivitySplashBindingImpl;
import com.evrevia.app.databinding.ActivityTermsBindingImpl;
import com.evrevia.app.databinding.ActivityTestDetailBindingImpl;
import com.evrevia.app.databinding.ActivityTestDetailsBindingImpl;
import com.evrevia.app.databinding.ActivityTestSearchBindingImpl;
import com.evrevia.app.databinding.ActivityThanksBindingImpl;
import com.evrevia.app.databinding.ActivityTrackBindingImpl;
import com.evrevia.app.databinding.ActivityUploadPrescriptionBindingImpl;
import com.evrevia.app.databinding.ActivityVerifyBindingImpl;
import com.evrevia.app.databinding.ActivityVideoBindingImpl;
import com.evrevia.app.databinding.ActivityWalkinOrderDetailsBindingImpl;
import com.evrevia.app.databinding.FragmentAccountBindingImpl;
import com.evrevia.app.databinding.FragmentAccountNewBindingImpl;
import com.evrevia.app.databinding.FragmentAddressBindingImpl;
import com.evrevia.app.databinding.FragmentCartBindingImpl;
import com.evrevia.app.databinding.FragmentCartEmptyBindingImpl;
import com.evrevia.app.databinding.FragmentGuestLoginBindingImpl;
import com.evrevia.app.databinding.FragmentHomeBindingImpl;
import com.evrevia.app.databinding.FragmentHomeNewBindingImpl;
import com.evrevia.app.databinding.FragmentHomePageBindingImpl;
import com.evrevia.app.databinding.FragmentMemberBindingImpl;
import com.evrevia.app.databinding.FragmentOffersBindingImpl;
import com.evrevia.app.databinding.FragmentPaymentBindingImpl;
import com.evrevia.app.databinding.FragmentReportBindingImpl;
import com.evrevia.app.databinding.FragmentTestBindingImpl;
import com.evrevia.app.databinding.FragmentTestsBindingImpl;
import com.evrevia.app.databinding.FragmentVersionUpdateBindingImpl;
import com.evrevia.app.databinding.LayoutAddaddressBindingImpl;
import com.evrevia.app.databinding.LayoutAddaddressnewBindingImpl;
import com.evrevia.app.databinding.LayoutAddcompareRowBindingImpl;
import com.evrevia.app.databinding.LayoutAddmemberBindingImpl;
import com.evrevia.app.databinding.LayoutAddressBindingImpl;
import com.evrevia.app.databinding.LayoutBannerBindingImpl;
import com.evrevia.app.databinding.LayoutBannernewBindingImpl;
import com.evrevia.app.databinding.LayoutBannersBindingImpl;
import com.evrevia.app.databinding.LayoutBlockorderBindingImpl;
import com.evrevia.app.databinding.LayoutCartBindingImpl;
import com.evrevia.app.databinding.LayoutCartaddressBindingImpl;
import com.evrevia.app.databinding.LayoutCartaddressnewBindingImpl;
import com.evrevia.app.databinding.LayoutCartdetailBindingImpl;
import com.evrevia.app.databinding.LayoutCartmemberBindingImpl;
import com.evrevia.app.databinding.LayoutCategoryRowBindingImpl;
import com.evrevia.app.databinding.LayoutCityRowBindingImpl;
import com.evrevia.app.databinding.LayoutCompareRowBindingImpl;
import com.evrevia.app.databinding.LayoutConditionBindingImpl;
import com.evrevia.app.databinding.LayoutConditionnBindingImpl;
import com.evrevia.app.databinding.LayoutCouponBindingImpl;
import com.evrevia.app.databinding.LayoutDateBindingImpl;
import com.evrevia.app.databinding.LayoutDotBindingImpl;
import com.evrevia.app.databinding.LayoutDotlineBindingImpl;
import com.evrevia.app.databinding.LayoutFaqBindingImpl;
import com.evrevia.app.databinding.LayoutFaqnewBindingImpl;
import com.evrevia.app.databinding.LayoutFaqrowBindingImpl;
import com.evrevia.app.databinding.LayoutFilterBindingImpl;
import com.evrevia.app.databinding.LayoutGuestloginBindingImpl;
import com.evrevia.app.databinding.LayoutHeightBindingImpl;
import com.evrevia.app.databinding.LayoutHomeBindingImpl;
import com.evrevia.app.databinding.LayoutHomePackageBindingImpl;
import com.evrevia.app.databinding.LayoutHomeTestBindingImpl;
import com.evrevia.app.databinding.LayoutHomebanernewBindingImpl;
import com.evrevia.app.databinding.LayoutHomebannerBindingImpl;
import com.evrevia.app.databinding.LayoutHomebannernewBindingImpl;
import com.evrevia.app.databinding.LayoutHomeeBindingImpl;
import com.evrevia.app.databinding.LayoutHomenewBindingImpl;
import com.evrevia.app.databinding.LayoutIssueBindingImpl;
import com.evrevia.app.databinding.LayoutLabBindingImpl;
import com.evrevia.app.databinding.LayoutLabtestBindingImpl;
import com.evrevia.app.databinding.LayoutListBindingImpl;
import com.evrevia.app.databinding.LayoutListnewBindingImpl;
import com.evrevia.app.databinding.LayoutLocationBindingImpl;
import com.evrevia.app.databinding.LayoutMaincityBindingImpl;
import com.evrevia.app.databinding.LayoutMemberBindingImpl;
import com.evrevia.app.databinding.LayoutMembertestBindingImpl;
import com.evrevia.app.databinding.LayoutNotificationBindingImpl;
import com.evrevia.app.databinding.LayoutOfferBindingImpl;
import com.evrevia.app.databinding.LayoutOfferCouponBindingImpl;
import com.evrevia.app.databinding.LayoutOptionBindingImpl;
import com.evrevia.app.databinding.LayoutOrderBindingImpl;
import com.evrevia.app.databinding.LayoutPackageBindingImpl;
import com.evrevia.app.databinding.LayoutPackagesearchBindingImpl;
import com.evrevia.app.databinding.LayoutParamdetailsBindingImpl;
import com.evrevia.app.databinding.LayoutParametersBindingImpl;
import com.evrevia.app.databinding.LayoutPatientBindingImpl;
import com.evrevia.app.databinding.LayoutPatientCardBindingImpl;
import com.evrevia.app.databinding.LayoutPatientreportBindingImpl;
import com.evrevia.app.databinding.LayoutPlaceRowBindingImpl;
import com.evrevia.app.databinding.LayoutPrescTestBindingImpl;
import com.evrevia.app.databinding.LayoutPricecartBindingImpl;
import com.evrevia.app.databinding.LayoutPricecartdetailBindingImpl;
import com.evrevia.app.databinding.LayoutProfileParamBindingImpl;
import com.evrevia.app.databinding.LayoutReviewBindingImpl;
import com.evrevia.app.databinding.LayoutReviewsBindingImpl;
import com.evrevia.app.databinding.LayoutReviewssBindingImpl;
import com.evrevia.app.databinding.LayoutRiskBindingImpl;
import com.evrevia.app.databinding.LayoutSearchBindingImpl;
import com.evrevia.app.databinding.LayoutSelectaddressBindingImpl;
import com.evrevia.app.databinding.LayoutSlotBindingImpl;
import com.evrevia.app.databinding.LayoutSortBindingImpl;
import com.evrevia.app.databinding.LayoutSpinner1BindingImpl;
import com.evrevia.app.databinding.LayoutSpinnerBindingImpl;
import com.evrevia.app.databinding.LayoutStepsBindingImpl;
import com.evrevia.app.databinding.LayoutTestBindingImpl;
import com.evrevia.app.databinding.LayoutTestPackageBindingImpl;
import com.evrevia.app.databinding.LayoutTestfilterBindingImpl;
import com.evrevia.app.databinding.LayoutToolbarBindingImpl;
import com.evrevia.app.databinding.LayoutTrackBindingImpl;
import com.evrevia.app.databinding.LayoutTrackPhleboBindingImpl;
import com.evrevia.app.databinding.LayoutTrackWalkinBindingImpl;
import com.evrevia.app.databinding.LayoutVerifyBindingImpl;
import com.evrevia.app.databinding.LayoutVideoRowBindingImpl;
import com.evrevia.app.databinding.LayoutViewcartBindingImpl;
import com.evrevia.app.databinding.LayoutVisitBindingImpl;
import com.evrevia.app.databinding.LayoutWalkinorderBindingImpl;
import com.evrevia.app.databinding.LayoutWellnessPackBindingImpl;
import com.evrevia.app.databinding.LayoutWellnessPackageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches, and a tag entry in
 * InnerLayoutIdLookup. If a layout is added to only some of them, failures are quiet. Without the
 * lookup put, getDataBinder returns null. Without a switch case, the second switch returns null.
 * Without the tag entry, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and rise by one per layout. Zero is never used because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads that 0 as
   * "not one of these layouts". A layout given the number 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  /**
   * This is separate from activity_add_address above. Each constant pairs with exactly one tag
   * string, so a view tagged layout/activity_address_0 is bound only through this number and
   * ActivityAddressBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  /**
   * The numbers follow the sorted order of the layout names (activity_bmiactivity, then
   * activity_bminew, then activity_bmiresult). No code compares them by order, though. They only
   * need to be distinct, greater than zero, and matched by exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYBMIACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYBMINEW = 4;

  private static final int LAYOUT_ACTIVITYBMIRESULT = 5;

  /**
   * Worked path: getDataBinder(component, view, R.layout.activity_cart) reads 6 from
   * INTERNAL_LAYOUT_ID_LOOKUP. Since 6 is greater than 0, the first switch matches
   * LAYOUT_ACTIVITYCART. A root tag of layout/activity_cart_0 then yields a new
   * ActivityCartBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCART = 6;

  private static final int LAYOUT_ACTIVITYCITY = 7;

  /**
   * activity_city (7) and activity_city_new (8) are separate entries with separate tags. An
   * activity_city view passed with this layout's resource id fails the exact tag comparison and
   * throws instead of being bound with the other class.
   */
  private static final int LAYOUT_ACTIVITYCITYNEW = 8;

  private static final int LAYOUT_ACTIVITYCLAIM = 9;

  private static final int LAYOUT_ACTIVITYCLAIMTERMS = 10;

  private static final int LAYOUT_ACTIVITYCOMPARE = 11;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 12;

  private static final int LAYOUT_ACTIVITYFAQACTIVITY = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACKNEW = 15;

  private static final int LAYOUT_ACTIVITYHOME = 16;

  /**
   * activity_home (16) and activity_home_old (17) are independent. Each has its own number, lookup
   * put, switch case and tag entry, and removing one of them means removing all four of its
   * pieces.
   */
  private static final int LAYOUT_ACTIVITYHOMEOLD = 17;

  private static final int LAYOUT_ACTIVITYLABS = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMEMBERS = 20;

  private static final int LAYOUT_ACTIVITYMOBILE = 21;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYORDERS = 24;

  private static final int LAYOUT_ACTIVITYPATIENTLIST = 25;

  private static final int LAYOUT_ACTIVITYPOLICY = 26;

  private static final int LAYOUT_ACTIVITYPROFILE = 27;

  private static final int LAYOUT_ACTIVITYPROFILENEW = 28;

  private static final int LAYOUT_ACTIVITYREPORT = 29;

  private static final int LAYOUT_ACTIVITYREPORTISSUE = 30;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYTERMS = 33;

  private static final int LAYOUT_ACTIVITYTESTDETAIL = 34;

  /**
   * activity_test_detail (34) and activity_test_details (35) differ by one letter. Their tags,
   * layout/activity_test_detail_0 and layout/activity_test_details_0, are compared exactly, so
   * neither view can be bound with the other's binding class.
   */
  private static final int LAYOUT_ACTIVITYTESTDETAILS = 35;

  private static final int LAYOUT_ACTIVITYTESTSEARCH = 36;

  private static final int LAYOUT_ACTIVITYTHANKS = 37;

  private static final int LAYOUT_ACTIVITYTRACK = 38;

  private static final int LAYOUT_ACTIVITYUPLOADPRESCRIPTION = 39;

  private static final int LAYOUT_ACTIVITYVERIFY = 40;

  private static final int LAYOUT_ACTIVITYVIDEO = 41;

  /**
   * This is the last activity layout, numbered 42. The fragment layouts that follow continue the
   * same sequence.
   */
  private static final int LAYOUT_ACTIVITYWALKINORDERDETAILS = 42;

  /**
   * Fragment layouts continue the sequence at 43 rather than starting a separate range. Neither
   * switch treats the activity_, fragment_ and layout_ prefixes differently.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 43;

  private static final int LAYOUT_FRAGMENTACCOUNTNEW = 44;

  /**
   * fragment_address (45) is distinct from activity_address (2) and layout_address (63). The three
   * share a word, but each has its own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTADDRESS = 45;

  private static final int LAYOUT_FRAGMENTCART = 46;

  private static final int LAYOUT_FRAGMENTCARTEMPTY = 47;

  /**
   * fragment_guest_login (48) and layout_guestlogin (86) are different layouts. They are built in
   * different switches: this one in getDataBinder, the other in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTGUESTLOGIN = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  private static final int LAYOUT_FRAGMENTHOMENEW = 50;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 51;

  private static final int LAYOUT_FRAGMENTMEMBER = 52;

  private static final int LAYOUT_FRAGMENTOFFERS = 53;

  private static final int LAYOUT_FRAGMENTPAYMENT = 54;

  private static final int LAYOUT_FRAGMENTREPORT = 55;

  private static final int LAYOUT_FRAGMENTTEST = 56;

  /**
   * fragment_test (56) and fragment_tests (57) are separate cases. The trailing s is part of the
   * tag string compared in each case.
   */
  private static final int LAYOUT_FRAGMENTTESTS = 57;

  private static final int LAYOUT_FRAGMENTVERSIONUPDATE = 58;

  /**
   * The layout_ group begins at 59 and runs to 146, the largest number. It is split between the
   * two switches at 83/84.
   */
  private static final int LAYOUT_LAYOUTADDADDRESS = 59;

  private static final int LAYOUT_LAYOUTADDADDRESSNEW = 60;

  private static final int LAYOUT_LAYOUTADDCOMPAREROW = 61;

  private static final int LAYOUT_LAYOUTADDMEMBER = 62;

  private static final int LAYOUT_LAYOUTADDRESS = 63;

  private static final int LAYOUT_LAYOUTBANNER = 64;

  private static final int LAYOUT_LAYOUTBANNERNEW = 65;

  private static final int LAYOUT_LAYOUTBANNERS = 66;

  private static final int LAYOUT_LAYOUTBLOCKORDER = 67;

  /**
   * layout_cart (68) is the third cart layout, after activity_cart (6) and fragment_cart (46).
   * Each of the three resource ids maps to its own number.
   */
  private static final int LAYOUT_LAYOUTCART = 68;

  private static final int LAYOUT_LAYOUTCARTADDRESS = 69;

  private static final int LAYOUT_LAYOUTCARTADDRESSNEW = 70;

  private static final int LAYOUT_LAYOUTCARTDETAIL = 71;

  private static final int LAYOUT_LAYOUTCARTMEMBER = 72;

  private static final int LAYOUT_LAYOUTCATEGORYROW = 73;

  private static final int LAYOUT_LAYOUTCITYROW = 74;

  private static final int LAYOUT_LAYOUTCOMPAREROW = 75;

  private static final int LAYOUT_LAYOUTCONDITION = 76;

  /**
   * layout_condition (76) and layout_conditionn (77) are kept apart only by the extra n. That n
   * appears in the tag, the switch case and the InnerLayoutIdLookup key.
   */
  private static final int LAYOUT_LAYOUTCONDITIONN = 77;

  private static final int LAYOUT_LAYOUTCOUPON = 78;

  private static final int LAYOUT_LAYOUTDATE = 79;

  private static final int LAYOUT_LAYOUTDOT = 80;

  private static final int LAYOUT_LAYOUTDOTLINE = 81;

  private static final int LAYOUT_LAYOUTFAQ = 82;

  /**
   * Number 83 is the last one with a case in getDataBinder's own switch. Every number from 84 to
   * 146 falls through that switch to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTFAQNEW = 83;

  /**
   * From 84 onward the binding is built in internalGetViewDataBinding0. The split comes from which
   * switch holds the case, not from a range test. A new layout can go into either switch, as long
   * as it gets exactly one case.
   */
  private static final int LAYOUT_LAYOUTFAQROW = 84;

  private static final int LAYOUT_LAYOUTFILTER = 85;

  /**
   * layout_guestlogin (86) is a different layout from fragment_guest_login (48). Mixing up their
   * tags throws IllegalArgumentException in whichever case the layout id selects.
   */
  private static final int LAYOUT_LAYOUTGUESTLOGIN = 86;

  private static final int LAYOUT_LAYOUTHEIGHT = 87;

  private static final int LAYOUT_LAYOUTHOME = 88;

  private static final int LAYOUT_LAYOUTHOMEPACKAGE = 89;

  private static final int LAYOUT_LAYOUTHOMETEST = 90;

  /**
   * layout_homebanernew (91), layout_homebanner (92) and layout_homebannernew (93) are three
   * layouts with three tags. Each spelling must match between its switch case and its
   * InnerLayoutIdLookup key, or getLayoutId and getDataBinder disagree.
   */
  private static final int LAYOUT_LAYOUTHOMEBANERNEW = 91;

  private static final int LAYOUT_LAYOUTHOMEBANNER = 92;

  private static final int LAYOUT_LAYOUTHOMEBANNERNEW = 93;

  private static final int LAYOUT_LAYOUTHOMEE = 94;

  private static final int LAYOUT_LAYOUTHOMENEW = 95;

  private static final int LAYOUT_LAYOUTISSUE = 96;

  private static final int LAYOUT_LAYOUTLAB = 97;

  private static final int LAYOUT_LAYOUTLABTEST = 98;

  private static final int LAYOUT_LAYOUTLIST = 99;

  /**
   * layout_list (99) and layout_listnew (100) are distinct. A tag of layout/layout_list_0 is
   * accepted only when the layout id is R.layout.layout_list.
   */
  private static final int LAYOUT_LAYOUTLISTNEW = 100;

  private static final int LAYOUT_LAYOUTLOCATION = 101;

  private static final int LAYOUT_LAYOUTMAINCITY = 102;

  private static final int LAYOUT_LAYOUTMEMBER = 103;

  private static final int LAYOUT_LAYOUTMEMBERTEST = 104;

  private static final int LAYOUT_LAYOUTNOTIFICATION = 105;

  private static final int LAYOUT_LAYOUTOFFER = 106;

  private static final int LAYOUT_LAYOUTOFFERCOUPON = 107;

  private static final int LAYOUT_LAYOUTOPTION = 108;

  private static final int LAYOUT_LAYOUTORDER = 109;

  private static final int LAYOUT_LAYOUTPACKAGE = 110;

  private static final int LAYOUT_LAYOUTPACKAGESEARCH = 111;

  private static final int LAYOUT_LAYOUTPARAMDETAILS = 112;

  private static final int LAYOUT_LAYOUTPARAMETERS = 113;

  private static final int LAYOUT_LAYOUTPATIENT = 114;

  private static final int LAYOUT_LAYOUTPATIENTCARD = 115;

  private static final int LAYOUT_LAYOUTPATIENTREPORT = 116;

  private static final int LAYOUT_LAYOUTPLACEROW = 117;

  private static final int LAYOUT_LAYOUTPRESCTEST = 118;

  private static final int LAYOUT_LAYOUTPRICECART = 119;

  private static final int LAYOUT_LAYOUTPRICECARTDETAIL = 120;

  private static final int LAYOUT_LAYOUTPROFILEPARAM = 121;

  private static final int LAYOUT_LAYOUTREVIEW = 122;

  private static final int LAYOUT_LAYOUTREVIEWS = 123;

  /**
   * layout_review (122), layout_reviews (123) and layout_reviewss (124) differ only in trailing
   * letters. Each tag is matched exactly, so none of them accepts another's view.
   */
  private static final int LAYOUT_LAYOUTREVIEWSS = 124;

  private static final int LAYOUT_LAYOUTRISK = 125;

  private static final int LAYOUT_LAYOUTSEARCH = 126;

  private static final int LAYOUT_LAYOUTSELECTADDRESS = 127;

  private static final int LAYOUT_LAYOUTSLOT = 128;

  private static final int LAYOUT_LAYOUTSORT = 129;

  private static final int LAYOUT_LAYOUTSPINNER = 130;

  /**
   * layout_spinner1 sorts after layout_spinner, which is why it gets 131 and layout_spinner gets
   * 130. Nothing depends on that order.
   */
  private static final int LAYOUT_LAYOUTSPINNER1 = 131;

  private static final int LAYOUT_LAYOUTSTEPS = 132;

  private static final int LAYOUT_LAYOUTTEST = 133;

  private static final int LAYOUT_LAYOUTTESTPACKAGE = 134;

  private static final int LAYOUT_LAYOUTTESTFILTER = 135;

  private static final int LAYOUT_LAYOUTTOOLBAR = 136;

  private static final int LAYOUT_LAYOUTTRACK = 137;

  /**
   * layout_track (137), layout_track_phlebo (138) and layout_track_walkin (139) are separate from
   * activity_track (38). Each is bound by its own case in internalGetViewDataBinding0, except
   * activity_track, which is in the first switch.
   */
  private static final int LAYOUT_LAYOUTTRACKPHLEBO = 138;

  private static final int LAYOUT_LAYOUTTRACKWALKIN = 139;

  private static final int LAYOUT_LAYOUTVERIFY = 140;

  private static final int LAYOUT_LAYOUTVIDEOROW = 141;

  private static final int LAYOUT_LAYOUTVIEWCART = 142;

  private static final int LAYOUT_LAYOUTVISIT = 143;

  private static final int LAYOUT_LAYOUTWALKINORDER = 144;

  private static final int LAYOUT_LAYOUTWELLNESSPACK = 145;

  /**
   * This is the largest internal number. It equals the 146 used to size INTERNAL_LAYOUT_ID_LOOKUP
   * and the InnerLayoutIdLookup map. Adding a layout makes it 147, and those sizes would then be
   * one short. The tables still work, but they grow on the last insert.
   */
  private static final int LAYOUT_LAYOUTWELLNESSPACKAGE = 146;

  /**
   * Translates R.layout resource ids, whose values come from R rather than from this class, into
   * the small numbers above that the switches use. SparseIntArray keeps its keys sorted and finds
   * one by binary search. The initial capacity of 146 matches the puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  static {
    // Each put pairs a resource id with its internal number. Resource ids are unique, so no put
    // overwrites another and the table ends with one entry per layout. The block runs during class
    // initialization, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_bmiactivity, LAYOUT_ACTIVITYBMIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_bminew, LAYOUT_ACTIVITYBMINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_bmiresult, LAYOUT_ACTIVITYBMIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    // activity_city_new gets its own entry, 8, separate from activity_city's 7. Dropping this put
    // would make getDataBinder return null for that layout instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_city_new, LAYOUT_ACTIVITYCITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_claim, LAYOUT_ACTIVITYCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_claim_terms, LAYOUT_ACTIVITYCLAIMTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_compare, LAYOUT_ACTIVITYCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_faqactivity, LAYOUT_ACTIVITYFAQACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_feedback_new, LAYOUT_ACTIVITYFEEDBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_home_old, LAYOUT_ACTIVITYHOMEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_labs, LAYOUT_ACTIVITYLABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_members, LAYOUT_ACTIVITYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_mobile, LAYOUT_ACTIVITYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_patient_list, LAYOUT_ACTIVITYPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_profile_new, LAYOUT_ACTIVITYPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_report_issue, LAYOUT_ACTIVITYREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_test_detail, LAYOUT_ACTIVITYTESTDETAIL);
    // activity_test_details maps to 35, one past activity_test_detail's 34. A resource id mapped
    // to the wrong number here would send the view to a case whose tag check then throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_test_details, LAYOUT_ACTIVITYTESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_test_search, LAYOUT_ACTIVITYTESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_thanks, LAYOUT_ACTIVITYTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_track, LAYOUT_ACTIVITYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_upload_prescription, LAYOUT_ACTIVITYUPLOADPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.activity_walkin_order_details, LAYOUT_ACTIVITYWALKINORDERDETAILS);
    // The fragment puts start here with 43, continuing the numbering of the activity puts above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_account_new, LAYOUT_FRAGMENTACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    // fragment_cart_empty maps to 47. A mistake here is not caught when the table is built. It
    // only shows up when that layout is bound and its tag fails the check in case 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_cart_empty, LAYOUT_FRAGMENTCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_guest_login, LAYOUT_FRAGMENTGUESTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_tests, LAYOUT_FRAGMENTTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.fragment_version_update, LAYOUT_FRAGMENTVERSIONUPDATE);
    // The layout_ puts start here with 59. Entries from layout_faqrow (84) on are resolved by the
    // second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_addaddress, LAYOUT_LAYOUTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_addaddressnew, LAYOUT_LAYOUTADDADDRESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_addcompare_row, LAYOUT_LAYOUTADDCOMPAREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_addmember, LAYOUT_LAYOUTADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_address, LAYOUT_LAYOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_bannernew, LAYOUT_LAYOUTBANNERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_banners, LAYOUT_LAYOUTBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_blockorder, LAYOUT_LAYOUTBLOCKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_cart, LAYOUT_LAYOUTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_cartaddress, LAYOUT_LAYOUTCARTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_cartaddressnew, LAYOUT_LAYOUTCARTADDRESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_cartdetail, LAYOUT_LAYOUTCARTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_cartmember, LAYOUT_LAYOUTCARTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_category_row, LAYOUT_LAYOUTCATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_city_row, LAYOUT_LAYOUTCITYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_compare_row, LAYOUT_LAYOUTCOMPAREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_condition, LAYOUT_LAYOUTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_conditionn, LAYOUT_LAYOUTCONDITIONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_coupon, LAYOUT_LAYOUTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_date, LAYOUT_LAYOUTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_dot, LAYOUT_LAYOUTDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_dotline, LAYOUT_LAYOUTDOTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_faq, LAYOUT_LAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_faqnew, LAYOUT_LAYOUTFAQNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_faqrow, LAYOUT_LAYOUTFAQROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_filter, LAYOUT_LAYOUTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_guestlogin, LAYOUT_LAYOUTGUESTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_height, LAYOUT_LAYOUTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_home, LAYOUT_LAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_home_package, LAYOUT_LAYOUTHOMEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_home_test, LAYOUT_LAYOUTHOMETEST);
    // layout_homebanernew maps to 91. Its neighbours layout_homebanner (92) and
    // layout_homebannernew (93) follow, and each must keep its own resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_homebanernew, LAYOUT_LAYOUTHOMEBANERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_homebanner, LAYOUT_LAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_homebannernew, LAYOUT_LAYOUTHOMEBANNERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_homee, LAYOUT_LAYOUTHOMEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_homenew, LAYOUT_LAYOUTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_issue, LAYOUT_LAYOUTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_lab, LAYOUT_LAYOUTLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_labtest, LAYOUT_LAYOUTLABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_list, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_listnew, LAYOUT_LAYOUTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_location, LAYOUT_LAYOUTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_maincity, LAYOUT_LAYOUTMAINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_member, LAYOUT_LAYOUTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_membertest, LAYOUT_LAYOUTMEMBERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_notification, LAYOUT_LAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_offer, LAYOUT_LAYOUTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_offer_coupon, LAYOUT_LAYOUTOFFERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_option, LAYOUT_LAYOUTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_order, LAYOUT_LAYOUTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_package, LAYOUT_LAYOUTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_packagesearch, LAYOUT_LAYOUTPACKAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_paramdetails, LAYOUT_LAYOUTPARAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_parameters, LAYOUT_LAYOUTPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_patient, LAYOUT_LAYOUTPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_patient_card, LAYOUT_LAYOUTPATIENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_patientreport, LAYOUT_LAYOUTPATIENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_place_row, LAYOUT_LAYOUTPLACEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_presc_test, LAYOUT_LAYOUTPRESCTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_pricecart, LAYOUT_LAYOUTPRICECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_pricecartdetail, LAYOUT_LAYOUTPRICECARTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_profile_param, LAYOUT_LAYOUTPROFILEPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_review, LAYOUT_LAYOUTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_reviews, LAYOUT_LAYOUTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_reviewss, LAYOUT_LAYOUTREVIEWSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_risk, LAYOUT_LAYOUTRISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_selectaddress, LAYOUT_LAYOUTSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_slot, LAYOUT_LAYOUTSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_sort, LAYOUT_LAYOUTSORT);
    // layout_spinner maps to 130 and layout_spinner1 to 131. Swapping the two values would send
    // each view to the other's case, where the tag check throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_spinner, LAYOUT_LAYOUTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_spinner1, LAYOUT_LAYOUTSPINNER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_steps, LAYOUT_LAYOUTSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_test_package, LAYOUT_LAYOUTTESTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_testfilter, LAYOUT_LAYOUTTESTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_track, LAYOUT_LAYOUTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_track_phlebo, LAYOUT_LAYOUTTRACKPHLEBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_track_walkin, LAYOUT_LAYOUTTRACKWALKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_verify, LAYOUT_LAYOUTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_video_row, LAYOUT_LAYOUTVIDEOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_viewcart, LAYOUT_LAYOUTVIEWCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_visit, LAYOUT_LAYOUTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_walkinorder, LAYOUT_LAYOUTWALKINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_wellness_pack, LAYOUT_LAYOUTWELLNESSPACK);
    // This is the final put. After this block the table holds 146 entries, and the methods below
    // only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrevia.app.R.layout.layout_wellness_package, LAYOUT_LAYOUTWELLNESSPACKAGE);
  }

  /**
   * Builds the binding for a single root view. The layout id selects the case, and the view's tag
   * must name that same layout. An unknown layout id returns null. A known id with no tag throws
   * RuntimeException. A known id with any other tag throws IllegalArgumentException. Only ids
   * present in INTERNAL_LAYOUT_ID_LOOKUP ever reach the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id with no put above, SparseIntArray.get returns 0, and 0 is never an
    // internal number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: a resource id not in the table gives 0. The block is skipped and the method
    // returns null without reading the view's tag, so such a view may carry no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once. It is shared by every case and passed on to the second switch, which
      // does not read it again.
      final Object tag = view.getTag();
      // A null tag fails here for every known layout before the switch runs, so no case needs its
      // own null check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws; none breaks out. Reaching the end of
      // this switch therefore means no case matched, and control passes to the second method.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // The literal is on the left of equals. A tag that is not a String, or a String with any
          // other text, compares false instead of failing, and control reaches the throw below.
          if ("layout/activity_add_address_0".equals(tag)) {
            // A new binding is created on every call and nothing is cached here, so calling twice
            // for the same view yields two separate objects.
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag actually received. For
          // example, a view tagged layout/activity_address_0 passed with
          // R.layout.activity_add_address produces "The tag for activity_add_address is invalid.
          // Received: layout/activity_address_0".
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIACTIVITY: {
          if ("layout/activity_bmiactivity_0".equals(tag)) {
            return new ActivityBmiactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bmiactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMINEW: {
          if ("layout/activity_bminew_0".equals(tag)) {
            return new ActivityBminewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bminew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIRESULT: {
          if ("layout/activity_bmiresult_0".equals(tag)) {
            return new ActivityBmiresultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bmiresult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            // Worked mismatch: a root tag of layout/fragment_cart_0 with R.layout.activity_cart
            // fails the comparison above, and this case throws. It does not try the fragment_cart
            // case; the layout id alone decides which tag is acceptable.
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITY: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        // activity_city_new is matched only by its own tag. A view tagged layout/activity_city_0
        // throws here even though that tag is valid for number 7.
        case  LAYOUT_ACTIVITYCITYNEW: {
          if ("layout/activity_city_new_0".equals(tag)) {
            return new ActivityCityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIM: {
          if ("layout/activity_claim_0".equals(tag)) {
            return new ActivityClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMTERMS: {
          if ("layout/activity_claim_terms_0".equals(tag)) {
            return new ActivityClaimTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPARE: {
          if ("layout/activity_compare_0".equals(tag)) {
            return new ActivityCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQACTIVITY: {
          if ("layout/activity_faqactivity_0".equals(tag)) {
            return new ActivityFaqactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKNEW: {
          if ("layout/activity_feedback_new_0".equals(tag)) {
            return new ActivityFeedbackNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // activity_home_old follows the same rule as activity_home above. The two cases have
        // different tags and build different binding classes.
        case  LAYOUT_ACTIVITYHOMEOLD: {
          if ("layout/activity_home_old_0".equals(tag)) {
            return new ActivityHomeOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABS: {
          if ("layout/activity_labs_0".equals(tag)) {
            return new ActivityLabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_labs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERS: {
          if ("layout/activity_members_0".equals(tag)) {
            return new ActivityMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILE: {
          if ("layout/activity_mobile_0".equals(tag)) {
            return new ActivityMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if ("layout/activity_orders_0".equals(tag)) {
            return new ActivityOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATIENTLIST: {
          if ("layout/activity_patient_list_0".equals(tag)) {
            return new ActivityPatientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILENEW: {
          if ("layout/activity_profile_new_0".equals(tag)) {
            return new ActivityProfileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTISSUE: {
          if ("layout/activity_report_issue_0".equals(tag)) {
            return new ActivityReportIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDETAIL: {
          if ("layout/activity_test_detail_0".equals(tag)) {
            return new ActivityTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_detail is invalid. Received: " + tag);
        }
        // This case accepts only layout/activity_test_details_0. The tag
        // layout/activity_test_detail_0, one letter shorter, is rejected and the method throws.
        case  LAYOUT_ACTIVITYTESTDETAILS: {
          if ("layout/activity_test_details_0".equals(tag)) {
            return new ActivityTestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSEARCH: {
          if ("layout/activity_test_search_0".equals(tag)) {
            return new ActivityTestSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHANKS: {
          if ("layout/activity_thanks_0".equals(tag)) {
            return new ActivityThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACK: {
          if ("layout/activity_track_0".equals(tag)) {
            return new ActivityTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPRESCRIPTION: {
          if ("layout/activity_upload_prescription_0".equals(tag)) {
            return new ActivityUploadPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFY: {
          if ("layout/activity_verify_0".equals(tag)) {
            return new ActivityVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALKINORDERDETAILS: {
          if ("layout/activity_walkin_order_details_0".equals(tag)) {
            return new ActivityWalkinOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walkin_order_details is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same check-tag-then-construct pattern. In both switches
        // every constructor receives only the component and the root view.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTNEW: {
          if ("layout/fragment_account_new_0".equals(tag)) {
            return new FragmentAccountNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTEMPTY: {
          if ("layout/fragment_cart_empty_0".equals(tag)) {
            return new FragmentCartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_empty is invalid. Received: " + tag);
        }
        // fragment_guest_login is checked here, while layout_guestlogin is checked in
        // internalGetViewDataBinding0. Their tags differ, so neither view passes the other's case.
        case  LAYOUT_FRAGMENTGUESTLOGIN: {
          if ("layout/fragment_guest_login_0".equals(tag)) {
            return new FragmentGuestLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // fragment_tests accepts only its own tag, so a fragment_test view given this layout id
        // throws rather than building FragmentTestsBindingImpl.
        case  LAYOUT_FRAGMENTTESTS: {
          if ("layout/fragment_tests_0".equals(tag)) {
            return new FragmentTestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSIONUPDATE: {
          if ("layout/fragment_version_update_0".equals(tag)) {
            return new FragmentVersionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version_update is invalid. Received: " + tag);
        }
        // First layout_ case, number 59. The layout_ group continues in this switch up to
        // layout_faqnew (83).
        case  LAYOUT_LAYOUTADDADDRESS: {
          if ("layout/layout_addaddress_0".equals(tag)) {
            return new LayoutAddaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDADDRESSNEW: {
          if ("layout/layout_addaddressnew_0".equals(tag)) {
            return new LayoutAddaddressnewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addaddressnew is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDCOMPAREROW: {
          if ("layout/layout_addcompare_row_0".equals(tag)) {
            return new LayoutAddcompareRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addcompare_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDMEMBER: {
          if ("layout/layout_addmember_0".equals(tag)) {
            return new LayoutAddmemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addmember is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESS: {
          if ("layout/layout_address_0".equals(tag)) {
            return new LayoutAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERNEW: {
          if ("layout/layout_bannernew_0".equals(tag)) {
            return new LayoutBannernewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bannernew is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERS: {
          if ("layout/layout_banners_0".equals(tag)) {
            return new LayoutBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOCKORDER: {
          if ("layout/layout_blockorder_0".equals(tag)) {
            return new LayoutBlockorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blockorder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCART: {
          if ("layout/layout_cart_0".equals(tag)) {
            return new LayoutCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARTADDRESS: {
          if ("layout/layout_cartaddress_0".equals(tag)) {
            return new LayoutCartaddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cartaddress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARTADDRESSNEW: {
          if ("layout/layout_cartaddressnew_0".equals(tag)) {
            return new LayoutCartaddressnewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cartaddressnew is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARTDETAIL: {
          if ("layout/layout_cartdetail_0".equals(tag)) {
            return new LayoutCartdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cartdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARTMEMBER: {
          if ("layout/layout_cartmember_0".equals(tag)) {
            return new LayoutCartmemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cartmember is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGORYROW: {
          if ("layout/layout_category_row_0".equals(tag)) {
            return new LayoutCategoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCITYROW: {
          if ("layout/layout_city_row_0".equals(tag)) {
            return new LayoutCityRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_city_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPAREROW: {
          if ("layout/layout_compare_row_0".equals(tag)) {
            return new LayoutCompareRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_compare_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONDITION: {
          if ("layout/layout_condition_0".equals(tag)) {
            return new LayoutConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_condition is invalid. Received: " + tag);
        }
        // layout_conditionn's case compares against a tag with the doubled n. A layout_condition
        // view given this layout id throws.
        case  LAYOUT_LAYOUTCONDITIONN: {
          if ("layout/layout_conditionn_0".equals(tag)) {
            return new LayoutConditionnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_conditionn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPON: {
          if ("layout/layout_coupon_0".equals(tag)) {
            return new LayoutCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATE: {
          if ("layout/layout_date_0".equals(tag)) {
            return new LayoutDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOT: {
          if ("layout/layout_dot_0".equals(tag)) {
            return new LayoutDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOTLINE: {
          if ("layout/layout_dotline_0".equals(tag)) {
            return new LayoutDotlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dotline is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQ: {
          if ("layout/layout_faq_0".equals(tag)) {
            return new LayoutFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faq is invalid. Received: " + tag);
        }
        // Last case handled directly in getDataBinder. layout_faqrow and every later layout fall
        // through to internalGetViewDataBinding0 with the same component, view, internal number
        // and tag.
        case  LAYOUT_LAYOUTFAQNEW: {
          if ("layout/layout_faqnew_0".equals(tag)) {
            return new LayoutFaqnewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faqnew is invalid. Received: " + tag);
        }
      }
      // Layouts from layout_faqrow onwards are resolved by the second lookup method
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every known id
    // has already returned a binding or thrown inside the block above.
    return null;
  }

  /**
   * Second half of getDataBinder's switch, holding cases 84 to 146 (layout_faqrow through
   * layout_wellness_package). Each case works like those in the first switch: an exact tag match
   * builds the binding, and anything else throws IllegalArgumentException. A null tag would be
   * reported here as "Received: null", but getDataBinder rejects null before calling.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id. Passing
    // R.layout.layout_faqrow itself would match no case and end in the null return at the bottom.
    switch(internalId) {
      // Worked path: R.layout.layout_faqrow maps to 84, which has no case in the first switch, so
      // it arrives here. A tag of layout/layout_faqrow_0 yields a new LayoutFaqrowBindingImpl.
      case  LAYOUT_LAYOUTFAQROW: {
        if ("layout/layout_faqrow_0".equals(tag)) {
          return new LayoutFaqrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faqrow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTER: {
        if ("layout/layout_filter_0".equals(tag)) {
          return new LayoutFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUESTLOGIN: {
        if ("layout/layout_guestlogin_0".equals(tag)) {
          return new LayoutGuestloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guestlogin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEIGHT: {
        if ("layout/layout_height_0".equals(tag)) {
          return new LayoutHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_height is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOME: {
        if ("layout/layout_home_0".equals(tag)) {
          return new LayoutHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPACKAGE: {
        if ("layout/layout_home_package_0".equals(tag)) {
          return new LayoutHomePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_package is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETEST: {
        if ("layout/layout_home_test_0".equals(tag)) {
          return new LayoutHomeTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_test is invalid. Received: " + tag);
      }
      // layout_homebanernew, with a single n in baner, has its own tag. A layout_homebannernew
      // view (93) given this layout id fails the comparison and throws.
      case  LAYOUT_LAYOUTHOMEBANERNEW: {
        if ("layout/layout_homebanernew_0".equals(tag)) {
          return new LayoutHomebanernewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homebanernew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_homebanner_0".equals(tag)) {
          return new LayoutHomebannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homebanner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBANNERNEW: {
        if ("layout/layout_homebannernew_0".equals(tag)) {
          return new LayoutHomebannernewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homebannernew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEE: {
        if ("layout/layout_homee_0".equals(tag)) {
          return new LayoutHomeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homee is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEW: {
        if ("layout/layout_homenew_0".equals(tag)) {
          return new LayoutHomenewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homenew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISSUE: {
        if ("layout/layout_issue_0".equals(tag)) {
          return new LayoutIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLAB: {
        if ("layout/layout_lab_0".equals(tag)) {
          return new LayoutLabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLABTEST: {
        if ("layout/layout_labtest_0".equals(tag)) {
          return new LayoutLabtestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_labtest is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIST: {
        if ("layout/layout_list_0".equals(tag)) {
          return new LayoutListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTNEW: {
        if ("layout/layout_listnew_0".equals(tag)) {
          return new LayoutListnewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listnew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATION: {
        if ("layout/layout_location_0".equals(tag)) {
          return new LayoutLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINCITY: {
        if ("layout/layout_maincity_0".equals(tag)) {
          return new LayoutMaincityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maincity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBER: {
        if ("layout/layout_member_0".equals(tag)) {
          return new LayoutMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERTEST: {
        if ("layout/layout_membertest_0".equals(tag)) {
          return new LayoutMembertestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_membertest is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATION: {
        if ("layout/layout_notification_0".equals(tag)) {
          return new LayoutNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFER: {
        if ("layout/layout_offer_0".equals(tag)) {
          return new LayoutOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFFERCOUPON: {
        if ("layout/layout_offer_coupon_0".equals(tag)) {
          return new LayoutOfferCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_offer_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPTION: {
        if ("layout/layout_option_0".equals(tag)) {
          return new LayoutOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDER: {
        if ("layout/layout_order_0".equals(tag)) {
          return new LayoutOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGE: {
        if ("layout/layout_package_0".equals(tag)) {
          return new LayoutPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGESEARCH: {
        if ("layout/layout_packagesearch_0".equals(tag)) {
          return new LayoutPackagesearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_packagesearch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPARAMDETAILS: {
        if ("layout/layout_paramdetails_0".equals(tag)) {
          return new LayoutParamdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_paramdetails is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPARAMETERS: {
        if ("layout/layout_parameters_0".equals(tag)) {
          return new LayoutParametersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parameters is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPATIENT: {
        if ("layout/layout_patient_0".equals(tag)) {
          return new LayoutPatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_patient is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPATIENTCARD: {
        if ("layout/layout_patient_card_0".equals(tag)) {
          return new LayoutPatientCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_patient_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPATIENTREPORT: {
        if ("layout/layout_patientreport_0".equals(tag)) {
          return new LayoutPatientreportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_patientreport is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLACEROW: {
        if ("layout/layout_place_row_0".equals(tag)) {
          return new LayoutPlaceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_place_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRESCTEST: {
        if ("layout/layout_presc_test_0".equals(tag)) {
          return new LayoutPrescTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_presc_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICECART: {
        if ("layout/layout_pricecart_0".equals(tag)) {
          return new LayoutPricecartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pricecart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICECARTDETAIL: {
        if ("layout/layout_pricecartdetail_0".equals(tag)) {
          return new LayoutPricecartdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pricecartdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEPARAM: {
        if ("layout/layout_profile_param_0".equals(tag)) {
          return new LayoutProfileParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_param is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREVIEW: {
        if ("layout/layout_review_0".equals(tag)) {
          return new LayoutReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREVIEWS: {
        if ("layout/layout_reviews_0".equals(tag)) {
          return new LayoutReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reviews is invalid. Received: " + tag);
      }
      // layout_reviewss accepts only layout/layout_reviewss_0. Tags from layout_review or
      // layout_reviews are rejected here even though each is valid in its own case.
      case  LAYOUT_LAYOUTREVIEWSS: {
        if ("layout/layout_reviewss_0".equals(tag)) {
          return new LayoutReviewssBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reviewss is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRISK: {
        if ("layout/layout_risk_0".equals(tag)) {
          return new LayoutRiskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_risk is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCH: {
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTADDRESS: {
        if ("layout/layout_selectaddress_0".equals(tag)) {
          return new LayoutSelectaddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selectaddress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSLOT: {
        if ("layout/layout_slot_0".equals(tag)) {
          return new LayoutSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSORT: {
        if ("layout/layout_sort_0".equals(tag)) {
          return new LayoutSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPINNER: {
        if ("layout/layout_spinner_0".equals(tag)) {
          return new LayoutSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner is invalid. Received: " + tag);
      }
      // The tags of layout_spinner and layout_spinner1 differ only by the 1 before _0. The exact
      // comparison keeps the two apart.
      case  LAYOUT_LAYOUTSPINNER1: {
        if ("layout/layout_spinner1_0".equals(tag)) {
          return new LayoutSpinner1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPS: {
        if ("layout/layout_steps_0".equals(tag)) {
          return new LayoutStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEST: {
        if ("layout/layout_test_0".equals(tag)) {
          return new LayoutTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTPACKAGE: {
        if ("layout/layout_test_package_0".equals(tag)) {
          return new LayoutTestPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_package is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTFILTER: {
        if ("layout/layout_testfilter_0".equals(tag)) {
          return new LayoutTestfilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_testfilter is invalid. Received: " + tag);
      }
      // Worked path: R.layout.layout_toolbar maps to 136 and falls through the first switch to
      // this case. Its root tag must be layout/layout_toolbar_0 to yield LayoutToolbarBindingImpl.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACK: {
        if ("layout/layout_track_0".equals(tag)) {
          return new LayoutTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_track is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKPHLEBO: {
        if ("layout/layout_track_phlebo_0".equals(tag)) {
          return new LayoutTrackPhleboBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_track_phlebo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKWALKIN: {
        if ("layout/layout_track_walkin_0".equals(tag)) {
          return new LayoutTrackWalkinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_track_walkin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERIFY: {
        if ("layout/layout_verify_0".equals(tag)) {
          return new LayoutVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOROW: {
        if ("layout/layout_video_row_0".equals(tag)) {
          return new LayoutVideoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIEWCART: {
        if ("layout/layout_viewcart_0".equals(tag)) {
          return new LayoutViewcartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_viewcart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISIT: {
        if ("layout/layout_visit_0".equals(tag)) {
          return new LayoutVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit is invalid. Received: " + tag);
      }
      // layout_walkinorder (144) is separate from activity_walkin_order_details (42), which is
      // bound in the first switch under a different tag.
      case  LAYOUT_LAYOUTWALKINORDER: {
        if ("layout/layout_walkinorder_0".equals(tag)) {
          return new LayoutWalkinorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walkinorder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWELLNESSPACK: {
        if ("layout/layout_wellness_pack_0".equals(tag)) {
          return new LayoutWellnessPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wellness_pack is invalid. Received: " + tag);
      }
      // Last case, number 146. This switch and the first one together cover every number from 1 to
      // 146.
      case  LAYOUT_LAYOUTWELLNESSPACKAGE: {
        if ("layout/layout_wellness_package_0".equals(tag)) {
          return new LayoutWellnessPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wellness_package is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in either switch. The first switch holds cases 1 to
    // 83 and this one 84 to 146, and getDataBinder passes only numbers from that range that were
    // not already matched. So with the current tables this line is not reached. A lookup put
    // without a case would lead here.
    return null;
  }

  /**
   * Overload for a binding built from several root views. When the layout is known, it checks that
   * the first view carries a tag. No layout here has a case in this overload, so every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading views[0] of an empty
    // array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-number lookup as in the single-view overload; an unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, the same rule the single-view
      // overload applies.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here, whether the layout is unknown or known
    // with a tag.
    return null;
  }

  /**
   * Reverse of the binding lookup: given a tag string such as layout/activity_cart_0, it returns
   * R.layout.activity_cart. A tag that is unknown or null gives 0, the same not-found value that
   * SparseIntArray.get returns above.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so such a call does not trigger
    // that nested class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, filling all
    // 146 entries. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. A missing tag therefore returns 0 instead
    // of throwing NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name. Only number 0 has an entry, mapped to _all. Any
   * other number returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, the first call here touches InnerBrLookup and so runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mapper this one depends on: a single new instance of the binding library's
   * baseAdapters DataBinderMapperImpl. That class has the same simple name as this one but lives
   * in another package, so it is written fully qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the name table used by convertBrIdToString. As a nested class, its static block
   * runs on the first use of sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Entry 0 is the only one. Every other number is absent, so convertBrIdToString returns null
      // for it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table behind getLayoutId, built on first use like
   * InnerBrLookup. Its keys must be spelled exactly like the tag strings in the switch cases. When
   * they match, a tag that getLayoutId resolves is also a tag that getDataBinder accepts for the
   * returned layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 146 puts below. The keys are distinct strings, so no put replaces an earlier
     * one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Worked pair: getLayoutId("layout/activity_add_address_0") returns
      // R.layout.activity_add_address. getDataBinder with that id and a root view tagged with the
      // same string returns an ActivityAddAddressBindingImpl.
      sKeys.put("layout/activity_add_address_0", com.evrevia.app.R.layout.activity_add_address);
      sKeys.put("layout/activity_address_0", com.evrevia.app.R.layout.activity_address);
      sKeys.put("layout/activity_bmiactivity_0", com.evrevia.app.R.layout.activity_bmiactivity);
      sKeys.put("layout/activity_bminew_0", com.evrevia.app.R.layout.activity_bminew);
      sKeys.put("layout/activity_bmiresult_0", com.evrevia.app.R.layout.activity_bmiresult);
      sKeys.put("layout/activity_cart_0", com.evrevia.app.R.layout.activity_cart);
      sKeys.put("layout/activity_city_0", com.evrevia.app.R.layout.activity_city);
      sKeys.put("layout/activity_city_new_0", com.evrevia.app.R.layout.activity_city_new);
      sKeys.put("layout/activity_claim_0", com.evrevia.app.R.layout.activity_claim);
      sKeys.put("layout/activity_claim_terms_0", com.evrevia.app.R.layout.activity_claim_terms);
      sKeys.put("layout/activity_compare_0", com.evrevia.app.R.layout.activity_compare);
      sKeys.put("layout/activity_dashboard_0", com.evrevia.app.R.layout.activity_dashboard);
      sKeys.put("layout/activity_faqactivity_0", com.evrevia.app.R.layout.activity_faqactivity);
      sKeys.put("layout/activity_feedback_0", com.evrevia.app.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_new_0", com.evrevia.app.R.layout.activity_feedback_new);
      sKeys.put("layout/activity_home_0", com.evrevia.app.R.layout.activity_home);
      sKeys.put("layout/activity_home_old_0", com.evrevia.app.R.layout.activity_home_old);
      sKeys.put("layout/activity_labs_0", com.evrevia.app.R.layout.activity_labs);
      sKeys.put("layout/activity_login_0", com.evrevia.app.R.layout.activity_login);
      sKeys.put("layout/activity_members_0", com.evrevia.app.R.layout.activity_members);
      sKeys.put("layout/activity_mobile_0", com.evrevia.app.R.layout.activity_mobile);
      sKeys.put("layout/activity_notifications_0", com.evrevia.app.R.layout.activity_notifications);
      sKeys.put("layout/activity_order_details_0", com.evrevia.app.R.layout.activity_order_details);
      sKeys.put("layout/activity_orders_0", com.evrevia.app.R.layout.activity_orders);
      sKeys.put("layout/activity_patient_list_0", com.evrevia.app.R.layout.activity_patient_list);
      sKeys.put("layout/activity_policy_0", com.evrevia.app.R.layout.activity_policy);
      sKeys.put("layout/activity_profile_0", com.evrevia.app.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_new_0", com.evrevia.app.R.layout.activity_profile_new);
      sKeys.put("layout/activity_report_0", com.evrevia.app.R.layout.activity_report);
      sKeys.put("layout/activity_report_issue_0", com.evrevia.app.R.layout.activity_report_issue);
      sKeys.put("layout/activity_schedule_0", com.evrevia.app.R.layout.activity_schedule);
      sKeys.put("layout/activity_splash_0", com.evrevia.app.R.layout.activity_splash);
      sKeys.put("layout/activity_terms_0", com.evrevia.app.R.layout.activity_terms);
      sKeys.put("layout/activity_test_detail_0", com.evrevia.app.R.layout.activity_test_detail);
      sKeys.put("layout/activity_test_details_0", com.evrevia.app.R.layout.activity_test_details);
      sKeys.put("layout/activity_test_search_0", com.evrevia.app.R.layout.activity_test_search);
      sKeys.put("layout/activity_thanks_0", com.evrevia.app.R.layout.activity_thanks);
      sKeys.put("layout/activity_track_0", com.evrevia.app.R.layout.activity_track);
      sKeys.put("layout/activity_upload_prescription_0", com.evrevia.app.R.layout.activity_upload_prescription);
      sKeys.put("layout/activity_verify_0", com.evrevia.app.R.layout.activity_verify);
      sKeys.put("layout/activity_video_0", com.evrevia.app.R.layout.activity_video);
      sKeys.put("layout/activity_walkin_order_details_0", com.evrevia.app.R.layout.activity_walkin_order_details);
      sKeys.put("layout/fragment_account_0", com.evrevia.app.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_new_0", com.evrevia.app.R.layout.fragment_account_new);
      sKeys.put("layout/fragment_address_0", com.evrevia.app.R.layout.fragment_address);
      sKeys.put("layout/fragment_cart_0", com.evrevia.app.R.layout.fragment_cart);
      sKeys.put("layout/fragment_cart_empty_0", com.evrevia.app.R.layout.fragment_cart_empty);
      sKeys.put("layout/fragment_guest_login_0", com.evrevia.app.R.layout.fragment_guest_login);
      sKeys.put("layout/fragment_home_0", com.evrevia.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.evrevia.app.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_page_0", com.evrevia.app.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_member_0", com.evrevia.app.R.layout.fragment_member);
      sKeys.put("layout/fragment_offers_0", com.evrevia.app.R.layout.fragment_offers);
      sKeys.put("layout/fragment_payment_0", com.evrevia.app.R.layout.fragment_payment);
      sKeys.put("layout/fragment_report_0", com.evrevia.app.R.layout.fragment_report);
      sKeys.put("layout/fragment_test_0", com.evrevia.app.R.layout.fragment_test);
      sKeys.put("layout/fragment_tests_0", com.evrevia.app.R.layout.fragment_tests);
      sKeys.put("layout/fragment_version_update_0", com.evrevia.app.R.layout.fragment_version_update);
      sKeys.put("layout/layout_addaddress_0", com.evrevia.app.R.layout.layout_addaddress);
      sKeys.put("layout/layout_addaddressnew_0", com.evrevia.app.R.layout.layout_addaddressnew);
      sKeys.put("layout/layout_addcompare_row_0", com.evrevia.app.R.layout.layout_addcompare_row);
      sKeys.put("layout/layout_addmember_0", com.evrevia.app.R.layout.layout_addmember);
      sKeys.put("layout/layout_address_0", com.evrevia.app.R.layout.layout_address);
      sKeys.put("layout/layout_banner_0", com.evrevia.app.R.layout.layout_banner);
      sKeys.put("layout/layout_bannernew_0", com.evrevia.app.R.layout.layout_bannernew);
      sKeys.put("layout/layout_banners_0", com.evrevia.app.R.layout.layout_banners);
      sKeys.put("layout/layout_blockorder_0", com.evrevia.app.R.layout.layout_blockorder);
      sKeys.put("layout/layout_cart_0", com.evrevia.app.R.layout.layout_cart);
      sKeys.put("layout/layout_cartaddress_0", com.evrevia.app.R.layout.layout_cartaddress);
      sKeys.put("layout/layout_cartaddressnew_0", com.evrevia.app.R.layout.layout_cartaddressnew);
      sKeys.put("layout/layout_cartdetail_0", com.evrevia.app.R.layout.layout_cartdetail);
      sKeys.put("layout/layout_cartmember_0", com.evrevia.app.R.layout.layout_cartmember);
      sKeys.put("layout/layout_category_row_0", com.evrevia.app.R.layout.layout_category_row);
      sKeys.put("layout/layout_city_row_0", com.evrevia.app.R.layout.layout_city_row);
      sKeys.put("layout/layout_compare_row_0", com.evrevia.app.R.layout.layout_compare_row);
      sKeys.put("layout/layout_condition_0", com.evrevia.app.R.layout.layout_condition);
      sKeys.put("layout/layout_conditionn_0", com.evrevia.app.R.layout.layout_conditionn);
      sKeys.put("layout/layout_coupon_0", com.evrevia.app.R.layout.layout_coupon);
      sKeys.put("layout/layout_date_0", com.evrevia.app.R.layout.layout_date);
      sKeys.put("layout/layout_dot_0", com.evrevia.app.R.layout.layout_dot);
      sKeys.put("layout/layout_dotline_0", com.evrevia.app.R.layout.layout_dotline);
      sKeys.put("layout/layout_faq_0", com.evrevia.app.R.layout.layout_faq);
      sKeys.put("layout/layout_faqnew_0", com.evrevia.app.R.layout.layout_faqnew);
      // getDataBinder hands layout_faqrow to its second method, but this map has no such split;
      // all tags sit in one table.
      sKeys.put("layout/layout_faqrow_0", com.evrevia.app.R.layout.layout_faqrow);
      sKeys.put("layout/layout_filter_0", com.evrevia.app.R.layout.layout_filter);
      sKeys.put("layout/layout_guestlogin_0", com.evrevia.app.R.layout.layout_guestlogin);
      sKeys.put("layout/layout_height_0", com.evrevia.app.R.layout.layout_height);
      sKeys.put("layout/layout_home_0", com.evrevia.app.R.layout.layout_home);
      sKeys.put("layout/layout_home_package_0", com.evrevia.app.R.layout.layout_home_package);
      sKeys.put("layout/layout_home_test_0", com.evrevia.app.R.layout.layout_home_test);
      sKeys.put("layout/layout_homebanernew_0", com.evrevia.app.R.layout.layout_homebanernew);
      sKeys.put("layout/layout_homebanner_0", com.evrevia.app.R.layout.layout_homebanner);
      sKeys.put("layout/layout_homebannernew_0", com.evrevia.app.R.layout.layout_homebannernew);
      sKeys.put("layout/layout_homee_0", com.evrevia.app.R.layout.layout_homee);
      sKeys.put("layout/layout_homenew_0", com.evrevia.app.R.layout.layout_homenew);
      sKeys.put("layout/layout_issue_0", com.evrevia.app.R.layout.layout_issue);
      sKeys.put("layout/layout_lab_0", com.evrevia.app.R.layout.layout_lab);
      sKeys.put("layout/layout_labtest_0", com.evrevia.app.R.layout.layout_labtest);
      sKeys.put("layout/layout_list_0", com.evrevia.app.R.layout.layout_list);
      sKeys.put("layout/layout_listnew_0", com.evrevia.app.R.layout.layout_listnew);
      sKeys.put("layout/layout_location_0", com.evrevia.app.R.layout.layout_location);
      sKeys.put("layout/layout_maincity_0", com.evrevia.app.R.layout.layout_maincity);
      sKeys.put("layout/layout_member_0", com.evrevia.app.R.layout.layout_member);
      sKeys.put("layout/layout_membertest_0", com.evrevia.app.R.layout.layout_membertest);
      sKeys.put("layout/layout_notification_0", com.evrevia.app.R.layout.layout_notification);
      sKeys.put("layout/layout_offer_0", com.evrevia.app.R.layout.layout_offer);
      sKeys.put("layout/layout_offer_coupon_0", com.evrevia.app.R.layout.layout_offer_coupon);
      sKeys.put("layout/layout_option_0", com.evrevia.app.R.layout.layout_option);
      sKeys.put("layout/layout_order_0", com.evrevia.app.R.layout.layout_order);
      sKeys.put("layout/layout_package_0", com.evrevia.app.R.layout.layout_package);
      sKeys.put("layout/layout_packagesearch_0", com.evrevia.app.R.layout.layout_packagesearch);
      sKeys.put("layout/layout_paramdetails_0", com.evrevia.app.R.layout.layout_paramdetails);
      sKeys.put("layout/layout_parameters_0", com.evrevia.app.R.layout.layout_parameters);
      sKeys.put("layout/layout_patient_0", com.evrevia.app.R.layout.layout_patient);
      sKeys.put("layout/layout_patient_card_0", com.evrevia.app.R.layout.layout_patient_card);
      sKeys.put("layout/layout_patientreport_0", com.evrevia.app.R.layout.layout_patientreport);
      sKeys.put("layout/layout_place_row_0", com.evrevia.app.R.layout.layout_place_row);
      sKeys.put("layout/layout_presc_test_0", com.evrevia.app.R.layout.layout_presc_test);
      sKeys.put("layout/layout_pricecart_0", com.evrevia.app.R.layout.layout_pricecart);
      sKeys.put("layout/layout_pricecartdetail_0", com.evrevia.app.R.layout.layout_pricecartdetail);
      sKeys.put("layout/layout_profile_param_0", com.evrevia.app.R.layout.layout_profile_param);
      sKeys.put("layout/layout_review_0", com.evrevia.app.R.layout.layout_review);
      sKeys.put("layout/layout_reviews_0", com.evrevia.app.R.layout.layout_reviews);
      sKeys.put("layout/layout_reviewss_0", com.evrevia.app.R.layout.layout_reviewss);
      sKeys.put("layout/layout_risk_0", com.evrevia.app.R.layout.layout_risk);
      sKeys.put("layout/layout_search_0", com.evrevia.app.R.layout.layout_search);
      sKeys.put("layout/layout_selectaddress_0", com.evrevia.app.R.layout.layout_selectaddress);
      sKeys.put("layout/layout_slot_0", com.evrevia.app.R.layout.layout_slot);
      sKeys.put("layout/layout_sort_0", com.evrevia.app.R.layout.layout_sort);
      sKeys.put("layout/layout_spinner_0", com.evrevia.app.R.layout.layout_spinner);
      sKeys.put("layout/layout_spinner1_0", com.evrevia.app.R.layout.layout_spinner1);
      sKeys.put("layout/layout_steps_0", com.evrevia.app.R.layout.layout_steps);
      sKeys.put("layout/layout_test_0", com.evrevia.app.R.layout.layout_test);
      sKeys.put("layout/layout_test_package_0", com.evrevia.app.R.layout.layout_test_package);
      sKeys.put("layout/layout_testfilter_0", com.evrevia.app.R.layout.layout_testfilter);
      sKeys.put("layout/layout_toolbar_0", com.evrevia.app.R.layout.layout_toolbar);
      sKeys.put("layout/layout_track_0", com.evrevia.app.R.layout.layout_track);
      sKeys.put("layout/layout_track_phlebo_0", com.evrevia.app.R.layout.layout_track_phlebo);
      sKeys.put("layout/layout_track_walkin_0", com.evrevia.app.R.layout.layout_track_walkin);
      sKeys.put("layout/layout_verify_0", com.evrevia.app.R.layout.layout_verify);
      sKeys.put("layout/layout_video_row_0", com.evrevia.app.R.layout.layout_video_row);
      sKeys.put("layout/layout_viewcart_0", com.evrevia.app.R.layout.layout_viewcart);
      sKeys.put("layout/layout_visit_0", com.evrevia.app.R.layout.layout_visit);
      sKeys.put("layout/layout_walkinorder_0", com.evrevia.app.R.layout.layout_walkinorder);
      sKeys.put("layout/layout_wellness_pack_0", com.evrevia.app.R.layout.layout_wellness_pack);
      // Last entry. getLayoutId only reads this map, so its contents stay fixed after this block.
      sKeys.put("layout/layout_wellness_package_0", com.evrevia.app.R.layout.layout_wellness_package);
    }
  }
}
