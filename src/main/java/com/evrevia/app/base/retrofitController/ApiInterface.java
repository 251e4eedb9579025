/*
 * Declares the app's HTTP endpoints for Retrofit to implement, each method binding a verb and a
 * path. Relative paths resolve against the base URL of whichever ApiClient factory built the
 * Retrofit instance; an absolute path is used as given. Every method returns Call<ResponseBody>,
 * so responses arrive as raw bytes for callers to parse. @Body request objects, by contrast, are
 * serialized to JSON by the Gson converter. Arguments travel as path segments, query parameters,
 * headers, form fields or multipart parts according to their annotations. Nothing is sent until
 * the returned Call is executed or enqueued.
 */
package com.evrevia.app.base.retrofitController;

import com.evrevia.app.Ui.Models.Address.AddressRequest;
import com.evrevia.app.Ui.Models.AuthToken.AuthTokenRequest;
import com.evrevia.app.Ui.Models.BMI.BMIRequest;
import com.evrevia.app.Ui.Models.Cart.CartRequest;
import com.evrevia.app.Ui.Models.CreateOrder.CreateOrderRequest;
import com.evrevia.app.Ui.Models.Feedback.FeedbackRequest;
import com.evrevia.app.Ui.Models.HomeCollect.CollectRequest;
import com.evrevia.app.Ui.Models.NotificationModel.TokenRequest;
import com.evrevia.app.Ui.Models.Patient.PatientRequest;
import com.evrevia.app.Ui.Models.PaymentStatus.PaymentRequest;
import com.evrevia.app.Ui.Models.PaymentToken.PaymentTokenRequest;
import com.evrevia.app.Ui.Models.PhleboDetails.PhleboDetailsRequest;
import com.evrevia.app.Ui.Models.Profile.ProfileRequest;
import com.evrevia.app.Ui.Models.Rebook.RebookRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * POST with a JSON body; the no-argument feedBack below shares the Java name but is a separate
     * GET to a different path.
     */
    @POST("Home/feedback2")
    Call<ResponseBody> feedBack(@Body FeedbackRequest feedbackRequest);

    @GET("Home/feedback")
    Call<ResponseBody> feedBack();

    @GET("Home/feedbackdoctor ")
    Call<ResponseBody> feedBackDoctor();

    @POST("Order/RebookOrder")
    Call<ResponseBody> rebookOrder(@Body RebookRequest rebookRequest);

    @GET("Home/feedbackAttributes2")
    Call<ResponseBody> feedbackAttributes();

    @GET("Home/TermsofUse")
    Call<ResponseBody> terms();

    @GET("Home/ActiveCities")
    Call<ResponseBody> citiesList();

    @GET("Home/MainCity")
    Call<ResponseBody> mainCitiesList();

    @GET("Home/SatateCity/{state}")
    Call<ResponseBody> getLabCities(@Path("state") String state);

    @GET("Home/privacypolicy")
    Call<ResponseBody> privacyPolicy();

    @GET("Home/CityByStateId")
    Call<ResponseBody> citybyStateId(@Query("id") String id);

    @GET("Home/HealthConditionv1")
    Call<ResponseBody> healthConditiions();

    @GET("Home/healthRiskv1")
    Call<ResponseBody> healthRisks();

    @GET("Home/LabId/{cityName}")
    Call<ResponseBody> labId(@Path("cityName") String cityName);

    @GET("Home/ActiveStates")
    Call<ResponseBody> states();

    @GET("Home/HomeBannersV3/{cityId}")
    Call<ResponseBody> homeBanners(@Path("cityId") String cityId);

    @GET("Home/offerV3/{cityId}")
    Call<ResponseBody> offers(@Path("cityId") String cityId);

    @GET("Home/paymentgetway")
    Call<ResponseBody> paymentCreds();

    @GET("Home/GetSoreDatav1")
    Call<ResponseBody> getLabs(@Query("Locality") String locality);

    /**
     * Same path as the one-argument getLabs, with state, limit and page added. Null arguments are
     * dropped, so getLabs("X", null, "10", "2") sends only Locality, limit and page.
     */
    @GET("Home/GetSoreDatav1")
    Call<ResponseBody> getLabs(@Query("Locality") String locality, @Query("state_name") String state_name, @Query("limit") String limit, @Query("page") String page);

    @GET("Order/Cart")
    Call<ResponseBody>  getCart(@Query("customer_id") String customerId);

    @POST("Order/Cart")
    Call<ResponseBody> addtoCart(@Body CartRequest cartRequest);

    @PATCH("Order/Cart")
    Call<ResponseBody> updateCart(@Body CartRequest cartRequest);

    /**
     * The DELETE has no body; the cart line is identified only by the two query parameters.
     */
    @DELETE("Order/Cart")
    Call<ResponseBody> removeCart(@Query("customer_id")String customerId, @Query("product_id")String productID);

    @DELETE("Order/ClearCart")
    Call<ResponseBody> clearCart(@Query("customer_id") String customerId);

    @GET("Home/FAQ")
    Call<ResponseBody> faq();

    @GET("Home/checkoutoffertext")
    Call<ResponseBody> checkoutOfferText();

    @GET("Home/homeoffertext")
    Call<ResponseBody> homeOfferText();

    /**
     * The api key and visit id travel as request headers, not in the query string; Retrofit skips
     * a header whose value is null.
     */
    @GET("User/GetInvoiceByVisitId")
    Call<ResponseBody> downloadInvoice(@Header("api-key") String api, @Header("visitid") String visitid);

    @GET("User/GetReportByVisitId")
    Call<ResponseBody> downloadReport(@Header("api-key") String api, @Header("visitid") String visitid);

    @GET("Order/UserOrders")
    Call<ResponseBody>  orders(@Query("id") String id);

    @GET("Order/UserLeadOrders")
    Call<ResponseBody>  orderList(@Query("id") String id);

    /**
     * Paged form of orderList; the one-argument overload hits the same path with only id.
     */
    @GET("Order/UserLeadOrders")
    Call<ResponseBody>  orderList(@Query("id") String id,@Query("skip") String skip,@Query("limit") String limit,@Query("filter") String filter);

    @GET("Order/OrderDetails")
    Call<ResponseBody>  ordersDetails(@Query("order_id") String order_id);

    /**
     * Shares its Java name with the header-based POST orderStatus further down, which goes to a
     * different path.
     */
    @GET("Order/OrderPhleboEvent")
    Call<ResponseBody>  orderStatus(@Query("bookingid") String bookingid);

    /**
     * Resolved under the instance's base URL like every relative path. With the fixed base URL it
     * lands at api/v1/generate-token on that host; from getApiClient1 or getApiClient11 it lands
     * under the caller's URL.
     */
    @POST("generate-token")
    Call<ResponseBody>  paymentToken(@Body PaymentTokenRequest paymentTokenRequest);

    @GET("Package/PackagesByCityV2")
    Call<ResponseBody>  packageList(@Query("labid") String id, @Query("body_part") String body_part);

    @GET("Home/HomepackageByCityV2")
    Call<ResponseBody>  homePackageByCity(@Query("labId") String labId, @Query("body_part") String body_part);

    @GET("Package/PackageDetailsByIdV2")
    Call<ResponseBody>  packageDetails(@Query("id") String id, @Query("labId") String labId);

    @GET("Test/TestsByCityV2")
    Call<ResponseBody>  testList(@Query("labid") String id, @Query("body_part") String body_part);

    @GET("Test/TestsByCityHome")
    Call<ResponseBody>  prescribedTestList(@Query("labid") String id, @Query("body_part") String body_part);

    @GET("Test/TestsByCityHC")
    Call<ResponseBody>  testListbyCondition(@Query("labid") String id, @Query("healthCondition") String healthCondition);

    @GET("Test/TestDetailsByIdV2")
    Call<ResponseBody>  testDetails(@Query("id") String id, @Query("labId") String labId);

    /**
     * Relative to the base URL; the four-argument search overload below targets an absolute URL
     * instead.
     */
    @GET("Package/TopSearchV2")
    Call<ResponseBody>  search(@Query("labId") String id, @Query("search") String body_part);

    @GET("Package/SearchList")
    Call<ResponseBody>  searchPackage(@Query("labId") String id, @Query("search") String body_part);

    @GET("Home/AlgoliaSearch")
    Call<ResponseBody>  searchNew( @Query("query") String search);

    /**
     * An absolute URL replaces the base URL, so this call reaches another host from the same
     * Retrofit instance. ApiHostIntercepter still rewrites it when the evrevia.api property is
     * set. A HeaderIntercepter client attaches its Authorization header here as on every request.
     */
    @GET("https://www.labs-app.example/apis/algolia/search")
    Call<ResponseBody>  search( @Query("keyword") String search,@Header("x-api-token") String token,@Header("auth-signature") String signature,@Header("auth-nonce") String nonce);


    @GET("User/UserAddresses")
    Call<ResponseBody>  addressList(@Query("id") String id);

    @GET("Googlemap/GeoLocationByAddress")
    Call<ResponseBody>  locationfromaddress(@Query("address") String address);

    @GET("Googlemap/GeoLocation")
    Call<ResponseBody>  addressfromLocation(@Query("latitude") String latitude,@Query("longitude") String longitude);

    @GET("User/GetUserBMI")
    Call<ResponseBody>  lastBMI(@Query("userid") String userid);

    @FormUrlEncoded
    @POST("User/SendOtpV1")
    Call<ResponseBody> sendOTP1(@Field("mobile") String mobile);

    @POST("User/SendOtpLead")
    Call<ResponseBody> sendMobileOTP(@Query("mobile") String mobile);

    @POST("Account/SendOtp")
    Call<ResponseBody> sendOTP(@Query("mobile") String mobile);

    /**
     * Both the number and the code go in the query string; the POST body is empty.
     */
    @POST("User/VerifyOtpV1")
    Call<ResponseBody> verifyOTP(@Query("mobile") String mobile,@Query("otp") String otp);

    @POST("User/VerifyOtpLead")
    Call<ResponseBody> verifyMobileOTP(@Query("mobile") String mobile,@Query("otp") String otp);

    /**
     * Same path and body type as updateProfile; only the verb differs.
     */
    @POST("User/Profile")
    Call<ResponseBody> addProfile(@Body ProfileRequest profileRequest);

    @PATCH("User/Profile")
    Call<ResponseBody> updateProfile(@Body ProfileRequest profileRequest);

    @POST("User/Patient")
    Call<ResponseBody> addPatient(@Body PatientRequest patientRequest);

    @PATCH("User/Patient")
    Call<ResponseBody> editPatient(@Body PatientRequest patientRequest);

    @POST("Home/Homecolletion")
    Call<ResponseBody> homeCollection(@Body CollectRequest collectRequest);

    @POST("User/Address")
    Call<ResponseBody> addAddress(@Body AddressRequest addressRequest);

    @PATCH("User/Address")
    Call<ResponseBody> editAddress(@Body AddressRequest addressRequest);

    /**
     * Binding follows the annotation name, so the Java parameter contactId fills the {addressId}
     * segment.
     */
    @DELETE("User/Address/{addressId}")
    Call<ResponseBody> deleteAddress(@Path("addressId") String contactId,@Query("userId") String userId);

    @POST("Order/Order")
    Call<ResponseBody> createOrder(@Body CreateOrderRequest createOrderRequest);

    @GET("Home/OrderDates")
    Call<ResponseBody> orderDates();

    @GET("Googlemap/GeoPlace")
    Call<ResponseBody> searchAddress(@Query("cityname") String cityname);

    /**
     * The parameters named id and body_part carry the lat and log values; Retrofit binds by the
     * annotation value, not by parameter name.
     */
    @GET("Home/GetNaerBySoreData")
    Call<ResponseBody> getNearByLabs(@Query("lat") String id,@Query("log") String body_part,@Query("city") String city,@Query("radious") String radious,@Query("limit") String limit,@Query("page") String page );

    @GET("Order/HomeCollectionChargev3")
    Call<ResponseBody> homeCollectionCharge(@Query("cityId") String cityId, @Query("totalAmount") String totalAmount, @Query("testpackagecode") String testpackagecode);

    @GET("Order/Coupons")
    Call<ResponseBody> getCoupons();

    @GET("Order/ApplyCouponV1")
    Call<ResponseBody> applyCoupon(@Query("customer_id") String customer_id,@Query("coupon_code") String couponCode,@Query("subtotal") String subtotal);

    @GET("Home/Video")
    Call<ResponseBody> getVideos();

    @GET("Home/GetVersion")
    Call<ResponseBody> appVersion();

    @POST("Notification/NotificationToken")
    Call<ResponseBody> updateToken(@Body TokenRequest tokenRequest);

    @POST("Home/UploadPriscription")
    @Multipart
    Call<ResponseBody> uploadPrescription(@Part("user_id") RequestBody user_id,@Part("mobile") RequestBody mobile
            ,@Part("name") RequestBody name, @Part("email") RequestBody email,
                                          @Part("city_name") RequestBody city_name,
                                          @Part("UTM_Source") RequestBody utm_source,
                                          @Part("UTM_Medium") RequestBody UTM_Medium,
                                          @Part("CampaignID") RequestBody CampaignID,
                                          @Part("whatsapp_status") RequestBody whatsapp_status,
                                          @Part MultipartBody.Part file);

    /**
     * Each element of the array is added as a separate part, so an empty array sends only the text
     * fields.
     */
    @POST("Home/UploadClaim")
    @Multipart
    Call<ResponseBody> uploadClaim(@Part("user_id") RequestBody user_id, @Part("mobile") RequestBody mobile,
                                   @Part("name") RequestBody name, @Part("collectioncentrename") RequestBody collectioncentrename,
                                   @Part("visitid") RequestBody visitid,
                                   @Part("UTM_Source") RequestBody utm_source,
                                   @Part("UTM_Medium") RequestBody UTM_Medium,
                                   @Part("CampaignID") RequestBody CampaignID,
                                   @Part MultipartBody.Part[] file);

    @GET("Notification/NotificationCount")
    Call<ResponseBody> notificationCount(@Query("user_id") String user_id);

    @GET("Notification/Notifications")
    Call<ResponseBody> notificationList(@Query("user_id") String user_id);

    @PATCH("Notification/NotificationStatus")
    Call<ResponseBody> notificationStatus(@Query("user_id") String user_id);

    @POST("User/SaveBMI")
    Call<ResponseBody> saveBMI(@Body BMIRequest bmiRequest);

    @PATCH("Order/OrderPaymentStatus")
    Call<ResponseBody> updatePaymentStatus(@Body PaymentRequest paymentRequest);

    /**
     * A PATCH with only query parameters; Retrofit supplies an empty request body.
     */
    @PATCH("Order/CartCityV2")
    Call<ResponseBody> updateCartCity(@Query("lab_id") String labid,@Query("customer_id") String customerId);

    /**
     * The mobile number goes as a header, and the POST body is empty.
     */
    @POST("GetPatientListByMobile")
    Call<ResponseBody> getReportPatients(@Header("api-key") String api, @Header("mobile-no") String mobileno);

    /**
     * Overload of the query-based GET orderStatus above; this one POSTs with the booking id in a
     * header.
     */
    @POST("GetPatientOrderHistoryPhleboStatus")
    Call<ResponseBody> orderStatus(@Header("api-key") String api, @Header("booking_order_id") String bookingid);

    @POST("LeadBooking/ShowPhleboDeatilsByLeadID")
    Call<ResponseBody> phleboDetails(@Body PhleboDetailsRequest phleboDetailsRequest);

    @POST("GetPatientStatus")
    Call<ResponseBody> walkinOrderStatus(@Header("api-key") String api, @Header("visitid") String bookingid);

    /**
     * Resolves like any relative path, so which server answers depends on the base URL passed to
     * getApiClient1 or getApiClient11; the key is sent as a query parameter.
     */
    @GET("maps/api/geocode/json")
    Call<ResponseBody> locationfromAddress(@Query("address") String existAddress,@Query("key") String key);

    /**
     * Overload of the single-argument searchAddress above, which calls Googlemap/GeoPlace instead.
     */
    @GET("maps/api/place/autocomplete/json")
    Call<ResponseBody> searchAddress(@Query("key") String key,@Query("components") String components,@Query("input") String input);

    @GET("User/UserPatients")
    Call<ResponseBody>  patientList(@Query("id") String id);

    @GET("User/Profile")
    Call<ResponseBody>  profile(@Query("id") String id);

    /**
     * Takes the same AuthTokenRequest type as getToken below, sent as JSON to a different path.
     */
    @POST("Token/Refresh")
    Call<ResponseBody>  getLoginRefreshToken(@Body AuthTokenRequest authTokenRequest);

    @POST("Token/AuthToken")
    Call<ResponseBody>  getToken(@Body AuthTokenRequest authTokenRequest);
}
