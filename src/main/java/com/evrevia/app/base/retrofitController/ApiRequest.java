/*
 * Wraps each backend endpoint in a public method that builds a Retrofit Call, enqueues it and
 * reports the outcome to the IScreen listener given at construction. Every callback takes the same
 * path: a 200 or 201 reply hands the raw body text to handleResponse, other statuses become a
 * short message for handleErrorMessage, and transport failures pass on the throwable's message.
 * The caller's requestTag travels with each result, so one listener can tell several calls apart.
 * Which constructor built the instance decides which interface field is set, and so which methods
 * can run. Many methods read the stored user, lab, city id or mobile number from PreferenceUtil
 * instead of taking it as an argument.
 */
package com.evrevia.app.base.retrofitController;

import android.content.Context;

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
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.app.base.util.Utility;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps no per-call state. Each method creates its own Call and anonymous Callback, so one
 * instance can have several requests in flight at once. Their results may arrive in any order and
 * are told apart only by the requestTag each caller passed. Every public method returns void at
 * once and never gives a value back directly.
 */
public class ApiRequest {
    /**
     * Used to read stored ids and the mobile number through PreferenceUtil at call time, and to
     * build the Retrofit client in either constructor. It is held for the whole life of this
     * object, so whatever Context is passed stays referenced until the ApiRequest itself is
     * released.
     */
    Context context;
    /**
     * Receives every result: handleResponse with the body text on 200 or 201, and
     * handleErrorMessage with a message otherwise. No callback checks it for null, so it must be
     * non-null for any result to be delivered.
     */
    IScreen listener;
    /**
     * Set only by the two-argument constructor, from ApiClient.getApiClient. It stays null on an
     * instance built with a base URL, so every method that calls through apiInterface needs an
     * instance made with the two-argument constructor.
     */
    ApiInterface apiInterface;
    /**
     * Set only by the three-argument constructor, against the given base URL. paymentToken,
     * getToken, getLoginToken, patientReports, the three-argument searchAddress,
     * locationfromAddress, walkinOrderStatus and phleboDetails call through it, so they need an
     * instance built that way.
     */
    ApiInterface apiInterface1;

    /**
     * Builds the default client and fills apiInterface only. On an instance made here,
     * apiInterface1 is null, so the eight methods listed on that field cannot run on it;
     * dereferencing a null field throws before any request is enqueued and outside any try block.
     */
    public ApiRequest(Context context, IScreen delegate) {
        this.context = context;
        this.listener = delegate;
        Retrofit retrofit = ApiClient.getApiClient(context);
        apiInterface = retrofit.create(ApiInterface.class);

    }
    /**
     * Builds a client for baseURL through ApiClient.getApiClient1 and fills apiInterface1 only. A
     * caller that needs methods from both groups must keep two instances, one per constructor,
     * each with its own listener reference.
     */
    public ApiRequest( Context context, String baseURL,IScreen delegate) {
        this.context = context;
        this.listener = delegate;
        Retrofit retrofit = ApiClient.getApiClient1(context,baseURL);
        apiInterface1 = retrofit.create(ApiInterface.class);

    }

    /**
     * Requests an OTP for mobileNumber and returns before any reply. Worked example: a 200 reply
     * whose body is the text B calls handleResponse(B, requestTag); a 404 calls
     * handleErrorMessage("Resource not found.", requestTag); a dropped connection calls
     * handleErrorMessage with the exception's message.
     */
    public void sendOTP(String mobileNumber, final String requestTag) {
        // Building the Call does not send anything yet; Retrofit only turns the interface method
        // and its argument into a request description here.
        Call<ResponseBody> call = apiInterface.sendOTP(mobileNumber);
        // enqueue sends the request off the calling thread and later invokes exactly one of
        // onResponse or onFailure on this anonymous callback. The callback reads the listener
        // field of this instance, so replacing that field is not possible; the delegate fixed at
        // construction receives the reply.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The try covers both the status dispatch and the listener calls, so no exception
                // from them escapes into Retrofit's callback.
                try {
                    // Only 200 and 201 count as success. Any other 2xx, such as 204, takes the
                    // else branch and gets the general message there. The same check is repeated
                    // in every method below.
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            // string() reads the whole body into memory and closes it, so it can
                            // be read only once. An IOException while reading, or any exception
                            // thrown inside the listener's handleResponse, lands in the catch
                            // below.
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        // Only 400, 401, 404 and 500 are mapped to their own messages. Any other
                        // status, for example 403 or 502, gets a general message with its code.
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached when handleResponse itself throws, so one requestTag can get a
                    // success call and then this "Response Error" message for the same reply.
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                // Network errors, timeouts and cancelled calls end here. The listener receives the
                // throwable's message as its error text (or the throwable's own text when it has
                // no message), not one of the fixed strings above.
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends mobileNumber and otp for checking. It differs from the common mapping only for 404,
     * which is reported as "Invalid OTP." rather than "Resource not found.", so a caller can show
     * that text directly to the user.
     */
    public void verifyOTP(String mobileNumber, String otp, final String requestTag) {
        // Both values are passed as given, with no trimming or length check; an otp typed with a
        // stray space is sent with that space.
        Call<ResponseBody> call = apiInterface.verifyOTP(mobileNumber,otp);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            // Here a 404 is read as a rejected code. Any status outside 200, 201,
                            // 400, 401, 404 and 500 still falls to the general message, for
                            // example 422 gives "Unexpected response (422).".
                            listener.handleErrorMessage("Invalid OTP.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Fetches the city list with no arguments and no stored ids. The reply text goes to
     * handleResponse unparsed, so parsing and any empty-list handling belong to the caller.
     */
    public void activeCities(final String requestTag) {
        // The interface method is citiesList; the ApiRequest method name differs, so searching the
        // code for one name does not find the other.
        Call<ResponseBody> call = apiInterface.citiesList();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }



    /**
     * Reads the stored LAB_ID at call time rather than at construction, so a lab chosen after this
     * object was built is still used. When no LAB_ID is stored, an empty string is sent as the id
     * and the server's reply is mapped like any other.
     */
    public void homeBanners(final String requestTag) {
        // The preference lookup runs on the calling thread before enqueue, so the value sent is
        // the one stored at the moment homeBanners is called.
        Call<ResponseBody> call = apiInterface.homeBanners(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends the stored LAB_ID first and the caller's city second. Both are plain Strings, so
     * swapping them would still compile; the order must match the interface method's parameters.
     */
    public void packageList(String city, final String requestTag) {
        Call<ResponseBody> call = apiInterface.packageList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""), city);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Takes both packageId and cityId from the caller rather than from preferences, so the same
     * package can be asked for in any city, not only the stored one.
     */
    public void packageDetails(String packageId,String cityId, final String requestTag) {
        // Two String ids in a row: packageId first, cityId second, matching the interface's
        // packageDetails order.
        Call<ResponseBody> call = apiInterface.packageDetails(packageId,cityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Same argument pattern as packageList, stored LAB_ID then city. An empty result list from the
     * server still arrives through handleResponse if the status is 200 or 201, since only the
     * status decides success here.
     */
    public void testList(String city, final String requestTag) {
        Call<ResponseBody> call = apiInterface.testList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""), city);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends only the stored LAB_ID. The result text is passed on unchanged; this class never
     * inspects or caches it, so each call asks the server again.
     */
    public void offers( final String requestTag) {
        Call<ResponseBody> call = apiInterface.offers(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Calls the interface's testListbyCondition with the stored LAB_ID and the caller's type. The
     * ApiRequest name and the interface name differ, so a search for either name finds only one
     * side.
     */
    public void testListbyHC(String type, final String requestTag) {
        Call<ResponseBody> call = apiInterface.testListbyCondition(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""), type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Both ids come from the caller; nothing here checks them for null or emptiness before the
     * request is built.
     */
    public void testDetails(String testId,String cityId, final String requestTag) {
        // testId first, cityId second, the same order as packageDetails uses for its ids.
        Call<ResponseBody> call = apiInterface.testDetails(testId,cityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Keyed by the stored USER_ID. With nothing stored, an empty id is sent and whatever status
     * the server returns is mapped through the usual branches.
     */
    public void patientsList( final String requestTag) {
        // The interface method is patientList, without the trailing s of this method's name.
        Call<ResponseBody> call = apiInterface.patientList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends patientRequest as the request body; how it is turned into bytes depends on the
     * converter set up in ApiClient. A 201 reply is handled exactly like 200.
     */
    public void addPatient(PatientRequest patientRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.addPatient(patientRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Takes the same PatientRequest type as addPatient but calls a different endpoint. This class
     * does not look inside the request to choose between add and edit; the caller picks the
     * method.
     */
    public void editPatient(PatientRequest patientRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.editPatient(patientRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Posts an AddressRequest body. Nothing here adds the stored USER_ID to it, unlike addressList
     * and deleteAddress, which read that id from preferences themselves.
     */
    public void addAddress(AddressRequest patientRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.addAddress(patientRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Same body type and handling as addAddress, sent to editAddress instead; the caller's request
     * object is passed straight through.
     */
    public void editAddress(AddressRequest patientRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.editAddress(patientRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Lists addresses for the stored USER_ID, read at call time. After the stored user changes,
     * the next call follows the new id without rebuilding this object.
     */
    public void addressList( final String requestTag) {
        Call<ResponseBody> call = apiInterface.addressList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches the state list with no arguments. cityByStateId takes one of the ids the caller
     * obtains, but this class does not connect the two calls; the caller runs them in turn.
     */
    public void states( final String requestTag) {
        Call<ResponseBody> call = apiInterface.states();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Passes stateId unchanged to the interface's citybyStateId, whose name differs in case from
     * this method's.
     */
    public void cityByStateId(String stateId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.citybyStateId(stateId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }


    /**
     * Fetches the condition list with no arguments through the interface method of the same
     * spelling; a caller matching on method names must keep that spelling.
     */
    public void healthConditiions(final String requestTag) {
        Call<ResponseBody> call = apiInterface.healthConditiions();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * No arguments and no stored ids; the reply text reaches handleResponse as it came.
     */
    public void healthRisks( final String requestTag) {
        Call<ResponseBody> call = apiInterface.healthRisks();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * No arguments; the body is delivered as one String, so a long reply is held in memory in full
     * before the listener sees it.
     */
    public void faq( final String requestTag) {
        Call<ResponseBody> call = apiInterface.faq();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches feedback attributes with no arguments. It goes through apiInterface, so it needs the
     * two-argument constructor like most methods here.
     */
    public void feedbackAttributes( final String requestTag) {
        Call<ResponseBody> call = apiInterface.feedbackAttributes();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Posts request through the interface's feedBack(FeedbackRequest) overload. feedbackList calls
     * the no-argument feedBack, so the two share an interface name and differ only by parameters.
     */
    public void feedback( final FeedbackRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.feedBack(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Success is still 200 or 201; listing 201 more than once adds no case.
                    if (response.code() == 200 || response.code() == 201|| response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Returns the body as a string whatever its content type, so HTML or JSON both reach
     * handleResponse unchanged and the caller decides how to show it.
     */
    public void privacypolicy( final String requestTag) {
        // The interface method is privacyPolicy, with a capital P that this method's name lacks.
        Call<ResponseBody> call = apiInterface.privacyPolicy();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Same shape as privacypolicy: no arguments, body text passed on as is.
     */
    public void terms( final String requestTag) {
        Call<ResponseBody> call = apiInterface.terms();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Unlike most user-scoped calls here, the id comes from the caller rather than from the stored
     * USER_ID, so a profile other than the stored user's can be asked for.
     */
    public void profile(String id,final String requestTag) {
        Call<ResponseBody> call = apiInterface.profile(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends profileRequest as the body. Nothing here updates the stored preferences on success; a
     * caller that wants the stored values changed must do it after handleResponse.
     */
    public void updateProfile(ProfileRequest profileRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.updateProfile(profileRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Same body type as updateProfile, sent to addProfile; success and error handling are
     * identical, so requestTag is the only way a listener tells the two replies apart.
     */
    public void addProfile(ProfileRequest profileRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.addProfile(profileRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches order dates with no arguments; the dates arrive as raw text in whatever format the
     * server uses.
     */
    public void orderDates( final String requestTag) {
        Call<ResponseBody> call = apiInterface.orderDates();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends city then keyword to the two-String interface search. The four-argument search
     * overload is used by searchNew(key, query) instead, with fixed token values.
     */
    public void search( String city,String keyword,final String requestTag) {
        // The keyword is passed as typed; no trimming or minimum length is applied, so an empty
        // keyword is sent as is.
        Call<ResponseBody> call = apiInterface.search(city,keyword);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends cartRequest as the body. The cart returned or acknowledged is not kept here; carts
     * must be called again to read the current contents.
     */
    public void addtoCart(CartRequest cartRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.addtoCart(cartRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Same body type as addtoCart, sent to updateCart; the two differ only in the endpoint named
     * by the interface method.
     */
    public void updateCart(CartRequest cartRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.updateCart(cartRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Takes userId from the caller, while carts and clearCart read it from preferences, so the ids
     * may differ if the caller passes something other than the stored USER_ID.
     */
    public void deleteCart(String userId,String itemId, final String requestTag) {
        // The interface method is removeCart; userId goes first and itemId second.
        Call<ResponseBody> call = apiInterface.removeCart(userId,itemId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        } }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Reads the cart for the stored USER_ID; the interface method is getCart.
     */
    public void carts( final String requestTag) {
        Call<ResponseBody> call = apiInterface.getCart(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Clears the cart for the stored USER_ID. The call sends only that id, so every item of that
     * user's cart is addressed, not a chosen one.
     */
    public void clearCart( final String requestTag) {
        Call<ResponseBody> call = apiInterface.clearCart(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        } }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Reads the stored CITY_ID, not LAB_ID, and sends it with totalPrice and EI as Strings. Any
     * number must be formatted by the caller, for example a price of 499 passed as "499".
     */
    public void homeCollection( String totalPrice,String EI, final String requestTag) {
        // Argument order is city id, totalPrice, EI; the interface method is homeCollectionCharge.
        Call<ResponseBody> call = apiInterface.homeCollectionCharge(PreferenceUtil.getStringPrefs(context,PreferenceUtil.CITY_ID,""),totalPrice,EI);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        } }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Goes through apiInterface1, so this instance must come from the base-URL constructor.
     * request is passed straight through as the body.
     */
    public void paymentToken(PaymentTokenRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface1.paymentToken(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        } }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends a CollectRequest through the interface's homeCollection, which is a different method
     * from this class's homeCollection(String, String, String); the two names overlap across the
     * classes.
     */
    public void homeCollect(CollectRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.homeCollection(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        } }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Passes cityId alone to the one-argument getLabs overload of the interface.
     */
    public void getLabs(String cityId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.getLabs(cityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Note the argument order: this method takes cityId first and key second, but the interface
     * call receives key first and cityId second, followed by location and date.
     */
    public void getLabs(String cityId,String key,String location,String date,final String requestTag) {
        // key, cityId, location, date in that order; swapping the first two here would still
        // compile since all four are Strings.
        Call<ResponseBody> call = apiInterface.getLabs(key,cityId,location,date);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Passes the caller's cityId to getLabCities; the stored CITY_ID is not used here.
     */
    public void getLabCities(String cityId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.getLabCities(cityId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends request as the order body. The order id or details in the reply reach the caller only
     * as text through handleResponse.
     */
    public void createOrder(CreateOrderRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.createOrder(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Reads orders for the stored USER_ID through the interface's orders method.
     */
    public void orders( final String requestTag) {
        Call<ResponseBody> call = apiInterface.orders(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * One-argument form of orderList, sending only the stored USER_ID; the four-argument overload
     * below adds filters.
     */
    public void orderList(final String requestTag) {
        Call<ResponseBody> call = apiInterface.orderList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Adds status and a date range after the stored USER_ID. The strings are passed as given, so
     * their format must already be what the endpoint accepts.
     */
    public void orderList(String status,String fromDate,String toDate,final String requestTag) {
        // Order is user id, status, fromDate, toDate; fromDate before toDate is not checked here.
        Call<ResponseBody> call = apiInterface.orderList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""),status,fromDate,toDate);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Passes orderId to ordersDetails; with an unknown id the server's status decides which
     * message the listener gets.
     */
    public void ordersDetails(String orderId, final String requestTag) {
        Call<ResponseBody> call = apiInterface.ordersDetails(orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends request to updatePaymentStatus through apiInterface, not apiInterface1, even though
     * paymentToken uses the other client.
     */
    public void updatePaymentStatus(PaymentRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.updatePaymentStatus(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }


    /**
     * cityId goes first and the stored USER_ID second, whereas applyCoupon puts the stored USER_ID
     * first; each call follows its own interface signature.
     */
    public void updateCartCity( String cityId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.updateCartCity(cityId,PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends request as the rebook body; the response text is passed on unchanged.
     */
    public void rebookOrder(RebookRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.rebookOrder(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches payment credentials with no arguments; the reply is handed to the listener as plain
     * text and is not stored by this class.
     */
    public void paymentCreds( final String requestTag) {
        Call<ResponseBody> call = apiInterface.paymentCreds();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Same inputs as packageList, stored LAB_ID then city, but calls homePackageByCity. If both
     * run together, only distinct requestTags keep their results apart.
     */
    public void homepackageList(String city, final String requestTag) {
        Call<ResponseBody> call = apiInterface.homePackageByCity(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""), city);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Calls the interface's no-argument feedBack overload, unlike feedback, which posts a
     * FeedbackRequest to the same interface name.
     */
    public void feedbackList( final String requestTag) {
        Call<ResponseBody> call = apiInterface.feedBack();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201|| response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Calls feedBackDoctor with no arguments; handling matches feedbackList.
     */
    public void feedbackListDoctor( final String requestTag) {
        Call<ResponseBody> call = apiInterface.feedBackDoctor();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201|| response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends tokenRequest to updateToken. Any token value must be set on the request by the caller;
     * nothing is read from preferences here.
     */
    public void updateToken(TokenRequest tokenRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface.updateToken(tokenRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Lists notifications for the stored USER_ID through notificationList.
     */
    public void notificationsList( final String requestTag) {
        Call<ResponseBody> call = apiInterface.notificationList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Asks for the notification count of the stored USER_ID; the count arrives as text and the
     * caller must parse it into a number.
     */
    public void notificationsCount( final String requestTag) {
        Call<ResponseBody> call = apiInterface.notificationCount(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends the stored USER_ID to notificationStatus; the reply is passed on like every other call
     * here.
     */
    public void notificationsStatus( final String requestTag) {
        Call<ResponseBody> call = apiInterface.notificationStatus(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Uploads one file plus nine text fields as a multipart request. Everything up to enqueue runs
     * inside a try whose catch only prints the stack trace, so an exception while building the
     * parts leaves the listener with no callback for requestTag.
     */
    public void uploadPrescription(String fileUrl,String type,String name,String mobile,String amount,String address,String labId,
                                   String order,String orderdate,String center, final String requestTag) {
        try {
            // Logs the path before use, so the path actually received shows in the error log.
            LogUtil.showErrorLog("presc",fileUrl+"..");
            // new File does not check the path; a missing file is not detected here.
            File file=new File(fileUrl);
            // A File body is not read now; OkHttp streams its bytes when it writes the request, so
            // a read error on the file reaches onFailure rather than the outer catch.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // add another part within the multipart request

            RequestBody fullName =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            name);


            // Each String field becomes its own text/plain part; center ends up in labcenter,
            // which is passed last among the text parts.
            RequestBody labcenter =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            center);

            RequestBody phoneNumber =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            mobile);

            RequestBody amountCost =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            amount);


            RequestBody medicalAddress =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            address);


            RequestBody phlebotomistid =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            labId);

            // order becomes ordercode and orderdate becomes bookingdate; both are sent as plain
            // text with no date formatting applied here.
            RequestBody ordercode =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            order);

            RequestBody bookingdate =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            orderdate);

            RequestBody prescriptiontype =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            type);



            // Arguments go in this order: type, name, mobile, amount, address, labId, order,
            // orderdate, center, then the file part. The part names come from ApiInterface, so
            // reordering these variables would send values under the wrong names.
            Call<ResponseBody> call = apiInterface.uploadPrescription(prescriptiontype,fullName,phoneNumber,amountCost,
                    medicalAddress,phlebotomistid,ordercode,bookingdate,labcenter,body);
            // The inner callback has its own try, so errors after the request is sent reach the
            // listener, unlike errors while building the parts.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200 || response.code() == 201) {
                            if (response.isSuccessful()) {
                                listener.handleResponse(response.body().string(), requestTag);
                            }
                        } else {
                            if (response.code() == 400) {
                                listener.handleErrorMessage("Bad Request.", requestTag);
                            } else if (response.code() == 401) {
                                listener.handleErrorMessage("Session Expired.", requestTag);
                            } else if (response.code() == 500) {
                                listener.handleErrorMessage("Internal Server Error.", requestTag);
                            } else if (response.code() == 404) {
                                listener.handleErrorMessage("Resource not found.", requestTag);
                            } else {
                                listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.handleErrorMessage("Response Error", requestTag);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable error) {
                    listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
                }
            });
        } catch (Exception ex) {
            // Only printed: the listener is not told, so a screen waiting on requestTag receives
            // nothing in this case.
            ex.printStackTrace();
        }
    }





    /**
     * Builds the body here instead of taking it from the caller: a new AuthTokenRequest with only
     * the secret key set in code, sent through apiInterface1, which needs the base-URL
     * constructor.
     */
    public void getToken(final String requestTag) {
        AuthTokenRequest request = new AuthTokenRequest();
        // The value is fixed in code, so every caller of getToken sends the same key; changing it
        // means editing this line.
        request.setSecretKey("YOUR_SECRET_KEY");
        Call<ResponseBody> call = apiInterface1.getToken(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Wraps the caller's token as the expired token in a new AuthTokenRequest and sends it to
     * getLoginRefreshToken through apiInterface1. Nothing checks the token for null or emptiness
     * first.
     */
    public void getLoginToken(String token,final String requestTag) {
        AuthTokenRequest request = new AuthTokenRequest();
        request.setExpiredToken(token);
        Call<ResponseBody> call = apiInterface1.getLoginRefreshToken(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches videos with no arguments; the list arrives as raw text for the caller to parse.
     */
    public void getVideos(final String requestTag) {
        Call<ResponseBody> call = apiInterface.getVideos();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Passes the caller's labId to the interface's labId, not the stored LAB_ID, so any lab can be
     * looked up.
     */
    public void getLabId(String labId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.labId(labId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches the app version with no arguments; comparing it with the installed version is left
     * to the listener.
     */
    public void getAppVersion(final String requestTag) {
        Call<ResponseBody> call = apiInterface.appVersion();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends the stored mobile number with AppConstants.REPORT_API_KEY through apiInterface1.
     * downloadReport, downloadInvoice and orderStatus send the same key through apiInterface, so
     * the key travels to both clients.
     */
    public void patientReports( final String requestTag) {
        // Read once per call; if no number is stored, an empty string is sent.
        String mobile = PreferenceUtil.getStringPrefs(context, PreferenceUtil.MOBILE_NO, "");

        Call<ResponseBody> call = apiInterface1.getReportPatients(AppConstants.REPORT_API_KEY,mobile);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends REPORT_API_KEY and orderId through apiInterface. The reply is delivered as text
     * through string(), as in every other method here, so the caller receives a String, not a byte
     * stream.
     */
    public void downloadReport( String orderId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.downloadReport(AppConstants.REPORT_API_KEY,orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Same inputs and client as downloadReport, sent to downloadInvoice instead.
     */
    public void downloadInvoice( String orderId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.downloadInvoice(AppConstants.REPORT_API_KEY,orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends REPORT_API_KEY with orderId. orderstatus just below differs only in letter case and
     * sends the id alone to a one-argument overload, so the casing picks the endpoint.
     */
    public void orderStatus( String orderId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.orderStatus(AppConstants.REPORT_API_KEY,orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Lower-case twin of orderStatus: passes orderId alone, without the report key, to the
     * one-argument interface orderStatus.
     */
    public void orderstatus( String orderId,final String requestTag) {
        Call<ResponseBody> call = apiInterface.orderStatus(orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Fetches coupons with no arguments; applying one is a separate call through applyCoupon.
     */
    public void getCoupons( final String requestTag) {
        Call<ResponseBody> call = apiInterface.getCoupons();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends the stored USER_ID, couponCode and cartId in that order. The discount, if any, is
     * known only from the reply text handed to the listener.
     */
    public void applyCoupon( String couponCode,String cartId, final String requestTag) {
        Call<ResponseBody> call = apiInterface.applyCoupon(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""),couponCode,cartId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Fetches the home offer text with no arguments; the reply goes to the listener unchanged.
     */
    public void homeOfferText( final String requestTag) {
        Call<ResponseBody> call = apiInterface.homeOfferText();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Same shape as homeOfferText but for the checkout screen's text; the two differ only in the
     * interface method called.
     */
    public void checkoutOfferText( final String requestTag) {
        Call<ResponseBody> call = apiInterface.checkoutOfferText();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Stored LAB_ID then city, like testList, sent to prescribedTestList.
     */
    public void prescribedtestList(String city, final String requestTag) {
        Call<ResponseBody> call = apiInterface.prescribedTestList(PreferenceUtil.getStringPrefs(context,PreferenceUtil.LAB_ID,""), city);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Fetches the main city list with no arguments, separate from activeCities, which calls
     * citiesList.
     */
    public void mainCities(final String requestTag) {
        Call<ResponseBody> call = apiInterface.mainCitiesList();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * city then keyword, like search, but sent to searchPackage.
     */
    public void searchPackage( String city,String keyword, final String requestTag) {
        Call<ResponseBody> call = apiInterface.searchPackage(city,keyword);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Goes through apiInterface1 with key, apiKey and isspatialdata in that order; the
     * two-argument-free searchAddress(key) below uses apiInterface instead, so the two overloads
     * hit different clients.
     */
    public void searchAddress(String key,String apiKey,String isspatialdata, final String requestTag) {
        Call<ResponseBody> call = apiInterface1.searchAddress(key,apiKey,isspatialdata);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Goes through apiInterface1 with key and apiKey; getLocationfromAddress below sends only key
     * through apiInterface.
     */
    public void locationfromAddress(String key,String apiKey, final String requestTag) {
        Call<ResponseBody> call = apiInterface1.locationfromAddress(key,apiKey);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * One-argument overload through apiInterface; it needs the two-argument constructor, while the
     * three-argument searchAddress needs the other one.
     */
    public void searchAddress(String key, final String requestTag) {
        Call<ResponseBody> call = apiInterface.searchAddress(key);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends key and apiKey through apiInterface to addressfromLocation; the caller supplies the
     * apiKey rather than reading it from constants.
     */
    public void getAddressfromLocation(String key,String apiKey, final String requestTag) {
        Call<ResponseBody> call = apiInterface.addressfromLocation(key,apiKey);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends key alone to locationfromaddress through apiInterface; note the lower-case a, which
     * separates it from the apiInterface1 method locationfromAddress.
     */
    public void getLocationfromAddress(String key, final String requestTag) {
        Call<ResponseBody> call = apiInterface.locationfromaddress(key);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends the caller's addressId first and the stored USER_ID second.
     */
    public void deleteAddress( String addressId, final String requestTag) {
        Call<ResponseBody> call = apiInterface.deleteAddress(addressId,PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends REPORT_API_KEY and orderId through apiInterface1, unlike orderStatus, which sends the
     * same pair through apiInterface.
     */
    public void walkinOrderStatus( String orderId, final String requestTag) {
        Call<ResponseBody> call = apiInterface1.walkinOrderStatus(AppConstants.REPORT_API_KEY,orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends query with AppConstants.TOKEN, SIGNATURE and NONCE through the four-argument search
     * overload. The same constant values go with every call, since nothing here derives them per
     * request.
     */
    public void searchNew( String key,String query, final String requestTag) {
        Call<ResponseBody> call = apiInterface.search(query,AppConstants.TOKEN,AppConstants.SIGNATURE,AppConstants.NONCE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Sends request to saveBMI; the result of that save is learned only from the reply text.
     */
    public void saveBMI(BMIRequest request, final String requestTag) {
        Call<ResponseBody> call = apiInterface.saveBMI(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Reads the last BMI for the stored USER_ID. Its error texts differ from the common mapping
     * for 401 and 404, so a caller matching on message text must treat this tag separately.
     */
    public void lastBMI( final String requestTag) {
        Call<ResponseBody> call = apiInterface.lastBMI(PreferenceUtil.getStringPrefs(context,PreferenceUtil.USER_ID,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            // For 401 the listener gets only the code as text, "401", with no
                            // sentence, so a caller can compare the message with that exact
                            // string.
                            listener.handleErrorMessage(""+response.code(), requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            // A 404 gives "Not found." here rather than "Resource not found.".
                            listener.handleErrorMessage("Not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Sends patientRequest, a PhleboDetailsRequest, through apiInterface1, so this needs the
     * base-URL constructor.
     */
    public void phleboDetails(PhleboDetailsRequest patientRequest, final String requestTag) {
        Call<ResponseBody> call = apiInterface1.phleboDetails(patientRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Requests an OTP through sendMobileOTP, separate from sendOTP. Its 404 maps to "Invalid OTP."
     * like verifyOTP, while sendOTP maps 404 to "Resource not found.".
     */
    public void sendMobileOTP(String mobileNumber, final String requestTag) {
        Call<ResponseBody> call = apiInterface.sendMobileOTP(mobileNumber);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Invalid OTP.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * Checks mobileNumber and otp through verifyMobileOTP; error texts match verifyOTP, including
     * "Invalid OTP." for 404.
     */
    public void verifyMobileOTP(String mobileNumber, String otp, final String requestTag) {
        Call<ResponseBody> call = apiInterface.verifyMobileOTP(mobileNumber,otp);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Invalid OTP.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * All six values are passed as Strings in this order: apiKey, latitude, longitude, city,
     * pincode, type. Coordinates must be formatted by the caller, for example 12.97 passed as
     * "12.97".
     */
    public void getNearByLabs( String apiKey,String latitude,String longitude ,String city,String pincode, String type,final String requestTag) {
        Call<ResponseBody> call = apiInterface.getNearByLabs(apiKey,latitude,longitude,city,pincode,type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }

    /**
     * Uploads up to two files and eight text fields as one multipart request. As in
     * uploadPrescription, exceptions while building the parts are only printed and the listener
     * gets no callback.
     */
    public void uploadClaim(String fileUrl1,String fileUrl2,String bookingId,String name,String mobile,String labName,String address,
                                   String labAddressId,String order,String orderdate, final String requestTag) {
        try {
            // Both paths are logged before the null checks, so a null path shows as "null.." in
            // the log.
            LogUtil.showErrorLog("fileurl1",fileUrl1+"..");
            LogUtil.showErrorLog("fileurl2",fileUrl2+"..");
            // Holds zero, one or two files, fileUrl1 first, which is also the order of the file
            // parts sent.
            ArrayList<File> arrayList = new ArrayList();
            // A path is added only when Utility.checkforNullorEmpty returns true for it. Example:
            // if it is true only for fileUrl2, the list holds one file and the array below has
            // length 1.
            if (Utility.checkforNullorEmpty(fileUrl1))
                arrayList.add(new File(fileUrl1));
            if (Utility.checkforNullorEmpty(fileUrl2))
                arrayList.add(new File(fileUrl2));
            // Sized from the list, so no slot is left null; with no files the array is empty and
            // only the text parts are built.
            MultipartBody.Part[] fileToUpload = new MultipartBody.Part[arrayList.size()];
            // i tracks the next free slot and ends equal to the list size.
            int i = 0;
            for (File f : arrayList) {
                //creating request body for file
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), f);

                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                // Every file part uses the same form name "file", so the server receives them as
                // repeated fields under one name.
                fileToUpload[i] = body;
                i++;
            }

            // add another part within the multipart request

            RequestBody fullName =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            name);

            RequestBody phoneNumber =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            mobile);

            // labName is sent as this part, which is fourth in the call below.
            RequestBody amountCost =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            labName);


            RequestBody medicalAddress =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            address);

            // labAddressId becomes its own text part; it is sixth in the call below.
            RequestBody labaddressId =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            labAddressId);

            RequestBody ordercode =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            order);

            RequestBody bookingdate =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            orderdate);

            // bookingId becomes orderNumber, which goes first in the call below, while order
            // becomes ordercode sent later; the two are separate parts.
            RequestBody orderNumber =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            bookingId);



            // Order: bookingId, name, mobile, labName, address, labAddressId, order, orderdate,
            // then the file array; this order must match the interface's parameters.
            Call<ResponseBody> call = apiInterface.uploadClaim(orderNumber,fullName,phoneNumber,amountCost,
                    medicalAddress,labaddressId,ordercode,bookingdate,fileToUpload);
            // Errors after sending reach the listener through the inner try, as in
            // uploadPrescription.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200 || response.code() == 201) {
                            if (response.isSuccessful()) {
                                listener.handleResponse(response.body().string(), requestTag);
                            }
                        } else {
                            if (response.code() == 400) {
                                listener.handleErrorMessage("Bad Request.", requestTag);
                            } else if (response.code() == 401) {
                                listener.handleErrorMessage("Session Expired.", requestTag);
                            } else if (response.code() == 500) {
                                listener.handleErrorMessage("Internal Server Error.", requestTag);
                            } else if (response.code() == 404) {
                                listener.handleErrorMessage("Resource not found.", requestTag);
                            } else {
                                listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.handleErrorMessage("Response Error", requestTag);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable error) {
                    listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
                }
            });
        } catch (Exception ex) {
            // Only printed; no message reaches the listener for requestTag.
            ex.printStackTrace();
        }
    }

    /**
     * Calls the interface's sendOTP1 with mobileNumber. Handling is identical to sendOTP,
     * including "Resource not found." for 404.
     */
    public void login(String mobileNumber, final String requestTag) {
        Call<ResponseBody> call = apiInterface.sendOTP1(mobileNumber);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
    /**
     * One-argument overload: calls the interface's searchNew(query) without the token, signature
     * and nonce that the two-argument searchNew attaches.
     */
    public void searchNew( String query, final String requestTag) {
        Call<ResponseBody> call = apiInterface.searchNew(query);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        if (response.isSuccessful()) {
                            listener.handleResponse(response.body().string(), requestTag);
                        }
                    } else {
                        if (response.code() == 400) {
                            listener.handleErrorMessage("Bad Request.", requestTag);
                        } else if (response.code() == 401) {
                            listener.handleErrorMessage("Session Expired.", requestTag);
                        } else if (response.code() == 500) {
                            listener.handleErrorMessage("Internal Server Error.", requestTag);
                        } else if (response.code() == 404) {
                            listener.handleErrorMessage("Resource not found.", requestTag);
                        } else {
                            listener.handleErrorMessage("Unexpected response (" + response.code() + ").", requestTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.handleErrorMessage("Response Error", requestTag);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                listener.handleErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString(), requestTag);
            }
        });
    }
}
