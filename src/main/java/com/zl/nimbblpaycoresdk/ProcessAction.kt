/*
 * Runs one checkout step on the server: process reads the "action" string from inputPayload, makes
 * that step's repository calls one after another, and turns each result into listener events. Most
 * outcomes reach baseSdk.alraraPayListener as loadingHidePayload followed by a
 * ProcessOutputPayloads result or an error payload. An error payload carries the action name, a
 * code string (an HTTP status or a fixed number) and the error body or a fallback label. Payment
 * steps that need a hosted page start AlraraPaymentActivity with the order, token, key and
 * transaction id, then register baseSdk.receiver for its "PaymentResponse" broadcast. Any
 * Exception thrown along the way is caught once at the end of process and reported the same way as
 * a failed call.
 */
package com.zl.nimbblpaycoresdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.google.gson.Gson
import com.zl.nimbblpaycoresdk.api.ServiceConstants
import com.zl.nimbblpaycoresdk.models.OrderResponse
import com.zl.nimbblpaycoresdk.models.ResolveUserResponse
import com.zl.nimbblpaycoresdk.models.VerifyAccessResponseVo
import com.zl.nimbblpaycoresdk.ui.AlraraPaymentActivity
import com.zl.nimbblpaycoresdk.utils.ProcessOutputPayloads
import com.zl.nimbblpaycoresdk.utils.encryptMessage
import com.zl.nimmblecoresdk.R

import java.util.Calendar

import org.json.JSONObject

import retrofit2.Response

/**
 * Runs the single checkout step named by inputPayload's "action" and reports each outcome to
 * baseSdk.alraraPayListener as an event payload. The same orderId, token and xAlraraKey are reused
 * for every request made here.
 */
internal class ProcessAction(
    private val inputPayload: JSONObject,
    private val baseSdk: AlraraPayCheckoutBaseSDK,
    private val orderId: String,
    private val token: String,
    private val xAlraraKey: String
) {
    /**
     * Registers baseSdk.receiver for the "PaymentResponse" broadcast, which is how a launched
     * payment page reports back. It is called after each launch of AlraraPaymentActivity, never
     * before.
     */
    private fun registerPaymentResponseReceiver() {
        // Matches only intents whose action is exactly "PaymentResponse"; neither a category nor a
        // data type is added, so an intent that carries a data URI or a category would not match.
        val filter = IntentFilter("PaymentResponse")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver. The
        // constant exists only from API 33, so older versions require the signature permission
        // that the manifest declares, which only this app holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The three-argument form passes no scheduler Handler, so onReceive runs on the main
            // thread.
            baseSdk.context.registerReceiver(baseSdk.receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // The permission name is the app's package name plus a fixed suffix, e.g. package
            // "com.example.shop" gives
            // "com.example.shop.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"; the null scheduler
            // makes onReceive run on the main thread.
            baseSdk.context.registerReceiver(baseSdk.receiver, filter,
                baseSdk.context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    /**
     * Within a branch the calls run one after another, and each later call starts only after the
     * previous response has been checked. A failure at any step stops that branch and emits its
     * error, so no branch sends both a success result and an error from the server.
     */
    suspend fun process() {
        // One try covers every branch, so a throw from any step skips the rest of that branch and
        // goes straight to the catch at the end.
        try {
            // getString throws when "action" is absent, which lands in the catch. Matching is
            // exact and case-sensitive, and there is no else branch, so an action such as
            // "InitiatePayment" matches nothing and process returns without sending any event.
            when (inputPayload.getString("action")) {
                "initiate_order" -> {
                    // The value read here is passed to verifyDomain as its second argument, and
                    // the same getter is read again for updateOrder below.
                    val xAccessTokenForVerifyDomainApi =
                        baseSdk.alraraRepository.getSubMerchantPackageName();
                    // A null result ends the action with code "1000" and the label
                    // "action_initiateOrder_verifyDomain", before any order request is made.
                    val versifyDomainData: VerifyAccessResponseVo? =
                        baseSdk.verifyDomain(token, xAccessTokenForVerifyDomainApi)
                    if (versifyDomainData != null) {
                        // A null domain_name_allowed counts the same as false: both send the
                        // domain_not_allowed resource text with code "1001". The three early
                        // failures in this branch (verifyDomain null, domain not allowed,
                        // updateOrder null) are sent without a loadingHidePayload before them.
                        if (versifyDomainData.domain_name_allowed != null && versifyDomainData.domain_name_allowed!!) {
                            val subMerchantId = versifyDomainData.sub_merchant_id
                            // The id is saved in alraraRepository before updateOrder and every
                            // later call in this branch, so it stays stored even if one of those
                            // calls then fails.
                            baseSdk.alraraRepository.setSubMerchantId(subMerchantId)
                            // The empty string and "Android Native" are fixed literals sent on
                            // every update. Only a null return counts as failure here, which leads
                            // to code "1001" with the error_in_update_order text.
                            val res: OrderResponse? = baseSdk.updateOrder(
                                token,
                                orderId,
                                baseSdk.alraraRepository.getSubMerchantPackageName(),
                                "",
                                "Android Native"
                            );
                            if (res != null) {
                                // %1$s is the first format argument, so orderId "ord_1" yields
                                // BASE_URL + "get-order/ord_1". The fetched order supplies the
                                // user whose mobile_number is resolved next.
                                var orderDetailss = baseSdk.alraraRepository.getOrderDetails(
                                    ServiceConstants.BASE_URL + String.format(
                                        "get-order/%1\$s",
                                        orderId
                                    ), token
                                );
                                // A failed response and a successful one that has no body or no
                                // user both go to the same error. For a 200 reply that lacks a
                                // user, the payload carries code "200" and, with no error body,
                                // the label "action_initiateOrder_detail".
                                if (orderDetailss.isSuccessful && orderDetailss.body()?.user != null) {
                                    val user = orderDetailss.body()?.user;
                                    // The variable is nullable because it is assigned only inside
                                    // the let block below; the !! uses that follow depend on that
                                    // assignment having happened.
                                    var resolveUserResponse: Response<ResolveUserResponse>? =
                                        null;
                                    user?.let {
                                        // Resolution is keyed on the mobile number stored with the
                                        // fetched order together with this class's orderId, not on
                                        // any number from inputPayload.
                                        resolveUserResponse = baseSdk.alraraRepository.resolveUser(
                                            ServiceConstants.BASE_URL + "resolve-user",
                                            token,
                                            xAlraraKey,
                                            it.mobile_number,
                                            null,
                                            orderId
                                        );
                                    }
                                    if (resolveUserResponse != null) {
                                        // Only a successful resolve-user reply leads on to the
                                        // bank, wallet and payment-mode lookups, and its body is
                                        // needed later for the payment-mode call.
                                        if (resolveUserResponse!!.isSuccessful) {
                                            // The bank, wallet and payment-mode calls below use
                                            // order_id from alraraPayload. The calls before them
                                            // in this branch use the constructor's orderId, and
                                            // the two values are not checked against each other.
                                            val order_id =
                                                inputPayload.getJSONObject("alraraPayload")
                                                    .getString("order_id");
                                            // Banks, then wallets, then payment modes are fetched
                                            // in that order, and any failure stops the chain; for
                                            // example, a failed bank list means wallets are never
                                            // requested.
                                            val listBanksResponse = baseSdk.alraraRepository.getListOfBanks(
                                                ServiceConstants.BASE_URL + "list-of-banks", token, xAlraraKey, order_id
                                            );
                                            if (listBanksResponse.isSuccessful) {
                                                // Reached only after the bank list succeeds. The
                                                // bank and wallet bodies are never read here; only
                                                // their success flags decide the path.
                                                val listWallesResponse = baseSdk.alraraRepository.getListOfWallets(
                                                    ServiceConstants.BASE_URL + "list-of-wallets",
                                                    token,
                                                    xAlraraKey,
                                                    order_id
                                                );
                                                if (listWallesResponse.isSuccessful) {
                                                    // body() of a successful Retrofit response can still
                                                    // be null, for example on an empty reply. In that
                                                    // case the payment-modes call is skipped.
                                                    val resolveUserBody = resolveUserResponse!!.body()
                                                    // The last argument is the token inside the
                                                    // resolve-user body (item.token), not the token held
                                                    // by this class. A null body makes
                                                    // paymentModesResponse null.
                                                    val paymentModesResponse = if (resolveUserBody != null) baseSdk.alraraRepository.getPaymentModes(
                                                        ServiceConstants.BASE_URL + "payment-modes",
                                                        token,
                                                        xAlraraKey,
                                                        order_id,
                                                        resolveUserBody.item.token
                                                    ) else null;
                                                    // This event is sent before the payment-modes result
                                                    // is examined, so success and both failure cases
                                                    // below all follow this single loadingHidePayload.
                                                    baseSdk.alraraPayListener?.onEventReceived(
                                                        ProcessOutputPayloads.loadingHidePayload
                                                    )
                                                    if (paymentModesResponse != null) {
                                                        if (paymentModesResponse.isSuccessful) {
                                                            // The payload is taken as a fixed value with no
                                                            // argument from the responses above; it signals that
                                                            // every step in the chain succeeded.
                                                            baseSdk.alraraPayListener?.onEventReceived(
                                                                ProcessOutputPayloads.initiateOrderOutputPayload
                                                            )
                                                        } else {
                                                            // errorBody().string() reads the OkHttp response
                                                            // stream, which can be consumed only once, and each
                                                            // error branch reads it a single time. Without an
                                                            // error body, the label
                                                            // "action_initiateOrder_payment_mode" is sent
                                                            // instead.
                                                            baseSdk.alraraPayListener?.onEventReceived(
                                                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                                                    "initiate_order",
                                                                    paymentModesResponse.code()
                                                                        .toString(),
                                                                    if (paymentModesResponse.errorBody() != null) paymentModesResponse.errorBody()!!
                                                                        .string() else "action_initiateOrder_payment_mode"
                                                                )
                                                            );
                                                        }
                                                    } else {
                                                        // Reached only when the resolve-user body was null.
                                                        // null.toString() gives the text "null", so the code
                                                        // field reads "null".
                                                        baseSdk.alraraPayListener?.onEventReceived(
                                                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                                                "initiate_order",
                                                                null.toString(),
                                                                "action_initiateOrder_payment_mode"
                                                            )
                                                        );
                                                    }
                                                } else {
                                                    baseSdk.alraraPayListener?.onEventReceived(
                                                        ProcessOutputPayloads.loadingHidePayload
                                                    )
                                                    // A wallet-list failure uses the same fallback
                                                    // label, "action_initiateOrder_listOfBank", as a
                                                    // bank-list failure, so only the code and the error
                                                    // body tell the two apart.
                                                    baseSdk.alraraPayListener?.onEventReceived(
                                                        ProcessOutputPayloads.getExceptionOccuredPayload(
                                                            "initiate_order",
                                                            listWallesResponse.code().toString(),
                                                            if (listWallesResponse.errorBody() != null) listWallesResponse.errorBody()!!
                                                                .string() else "action_initiateOrder_listOfBank"
                                                        )
                                                    );
                                                }
                                            } else {
                                                baseSdk.alraraPayListener?.onEventReceived(
                                                    ProcessOutputPayloads.loadingHidePayload
                                                )
                                                // Reports the bank-list failure with its own HTTP
                                                // status, e.g. "500", and its error body when one
                                                // exists.
                                                baseSdk.alraraPayListener?.onEventReceived(
                                                    ProcessOutputPayloads.getExceptionOccuredPayload(
                                                        "initiate_order",
                                                        listBanksResponse.code().toString(),
                                                        if (listBanksResponse.errorBody() != null) listBanksResponse.errorBody()!!
                                                            .string() else "action_initiateOrder_listOfBank"
                                                    )
                                                );
                                            }
                                        } else {
                                            baseSdk.alraraPayListener?.onEventReceived(
                                                ProcessOutputPayloads.loadingHidePayload
                                            )
                                            // A resolve-user failure keeps the action name
                                            // "initiate_order" but uses the fallback label
                                            // "action_resolveUser".
                                            baseSdk.alraraPayListener?.onEventReceived(
                                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                                    "initiate_order",
                                                    resolveUserResponse!!.code().toString(),
                                                    if (resolveUserResponse!!.errorBody() != null) resolveUserResponse!!.errorBody()!!
                                                        .string() else "action_resolveUser"
                                                )
                                            );
                                        }
                                    } else {
                                        baseSdk.alraraPayListener?.onEventReceived(
                                            ProcessOutputPayloads.loadingHidePayload
                                        )
                                        baseSdk.alraraPayListener?.onEventReceived(
                                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                                "initiate_order",
                                                orderDetailss.code().toString(),
                                                if (orderDetailss.errorBody() != null) orderDetailss.errorBody()!!
                                                    .string() else "action_initiateOrder_detail"
                                            )
                                        );
                                    }
                                } else {
                                    baseSdk.alraraPayListener?.onEventReceived(
                                        ProcessOutputPayloads.loadingHidePayload
                                    )
                                    baseSdk.alraraPayListener?.onEventReceived(
                                        ProcessOutputPayloads.getExceptionOccuredPayload(
                                            "initiate_order",
                                            orderDetailss.code().toString(),
                                            if (orderDetailss.errorBody() != null) orderDetailss.errorBody()!!
                                                .string() else "action_initiateOrder_detail"
                                        )
                                    );
                                }
                            } else {
                                // Code "1001" is shared with the domain-not-allowed case below;
                                // only the resource text tells the two apart.
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getExceptionOccuredPayload(
                                        "initiate_order",
                                        "1001",
                                        baseSdk.context.resources.getString(R.string.error_in_update_order)
                                    )
                                );
                            }
                        } else {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "initiate_order",
                                    "1001",
                                    baseSdk.context.resources.getString(R.string.domain_not_allowed)
                                )
                            )
                        }
                    } else {
                        // A null verifyDomain result ends the action here, before the sub-merchant
                        // id is stored or the order is touched.
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "initiate_order",
                                "1000",
                                "action_initiateOrder_verifyDomain"
                            )
                        )
                    }
                }

                "verify_user" -> {
                    // getJSONObject and getString throw when alraraPayload, mobile_number or otp
                    // is missing, which routes to the catch with that JSONException message.
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    val mobileNumber = paramsData.getString("mobile_number")
                    val otp = paramsData.getString("otp")
                    // This request uses a full URL written inline rather than one built on
                    // ServiceConstants.BASE_URL, so changing BASE_URL does not move it.
                    var verifyOtpResponse = baseSdk.alraraRepository.verifyUser(
                        "https://api.checkout.example/api/user/verify-otp",
                        token,
                        xAlraraKey,
                        mobileNumber,
                        otp,
                        orderId
                    )
                    if (verifyOtpResponse.isSuccessful) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // The success body goes through getResolveUserOutputPayload, the same
                        // builder resolve_user uses, so the listener receives the verified user in
                        // the same form.
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getResolveUserOutputPayload(
                                verifyOtpResponse.body()
                            )
                        )
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // Failures here are reported under the action name "resolve_user", not
                        // "verify_user", so the listener sees them like resolve_user failures.
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "resolve_user",
                                verifyOtpResponse.code().toString(),
                                if (verifyOtpResponse.errorBody() != null) verifyOtpResponse.errorBody()!!
                                    .string() else "action_resolveUser"
                            )
                        )
                    }
                }

                "resolve_user" -> {
                    // Unlike initiate_order, this action reads the order and resolves its user
                    // without verifying the domain or updating the order first.
                    val orderDetails = baseSdk.alraraRepository.getOrderDetails(
                        ServiceConstants.BASE_URL + String.format("get-order/%1\$s", orderId),
                        token
                    );
                    if (orderDetails.isSuccessful) {
                        var resolveUserResponse: Response<ResolveUserResponse>? = null;
                        // A successful order response with no body or no user leaves
                        // resolveUserResponse null, which is reported below with code "1002".
                        val user = orderDetails.body()?.user;
                        user?.let {
                            resolveUserResponse = baseSdk.alraraRepository.resolveUser(
                                ServiceConstants.BASE_URL + "resolve-user",
                                token,
                                xAlraraKey,
                                it.mobile_number,
                                null,
                                orderId
                            );
                        }
                        if (resolveUserResponse != null) {
                            if (resolveUserResponse!!.isSuccessful) {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                // body() is passed as it is; it can be null when the server sends
                                // an empty successful reply.
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getResolveUserOutputPayload(
                                        resolveUserResponse!!.body()
                                    )
                                );
                            } else {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getExceptionOccuredPayload(
                                        "resolve_user",
                                        resolveUserResponse!!.code().toString(),
                                        if (resolveUserResponse!!.errorBody() != null) resolveUserResponse!!.errorBody()!!
                                            .string() else "action_resolveUser"
                                    )
                                );
                            }
                        } else {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.loadingHidePayload
                            )
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "resolve_user",
                                    "1002",
                                    "action_resolveUser"
                                )
                            );
                        }
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // A failed order fetch uses the fallback label "action_resolveUser" even
                        // though resolve-user was never called.
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "resolve_user",
                                orderDetails.code().toString(),
                                if (orderDetails.errorBody() != null) orderDetails.errorBody()!!
                                    .string() else "action_resolveUser"
                            )
                        );
                    }
                }

                "paymentModes" -> {
                    // Unlike the other actions, this call takes no URL, token or order argument,
                    // and whatever it returns is serialized as it stands.
                    val paymentModes = baseSdk.alraraRepository.getMerchantPaymentModes();
                    // Gson turns the returned object into JSON text, e.g. a list becomes "[...]";
                    // a null result becomes the text "null".
                    val paymentModesStr = Gson().toJson(paymentModes)
                    // There is no failure branch in this action; the only way it reports an error
                    // is a throw, which reaches the catch.
                    baseSdk.alraraPayListener?.onEventReceived(
                        ProcessOutputPayloads.loadingHidePayload
                    )
                    baseSdk.alraraPayListener?.onEventReceived(
                        ProcessOutputPayloads.getPaymentModePayload(paymentModesStr)
                    );
                }

                "getbinData" -> {
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    // card_no is passed as given, spaces included, whereas initiatePayment strips
                    // spaces before sending.
                    val cardNo = paramsData.getString("card_no")

                    // The reply is judged on two levels: HTTP success first, then whether
                    // body.data is present.
                    var binDataResponse = baseSdk.alraraRepository.getBinData(
                        ServiceConstants.BASE_URL + "get-bin-data",
                        token,
                        xAlraraKey,
                        orderId,
                        cardNo
                    )
                    if (binDataResponse.isSuccessful) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // Because of this check, an HTTP 200 whose body reports an error, or a 200
                        // with an empty body, takes the else branch.
                        if (binDataResponse.body()?.data != null) {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getBinDataResponsePayload(binDataResponse.body()?.data!!)
                            )
                        } else {
                            // When body or error is null, the ?. calls yield null and toString
                            // turns that into "null"; e.g. an empty 200 reply gives code "null"
                            // and message "null".
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "getbinData",
                                    binDataResponse.body()?.error?.code.toString(),
                                    binDataResponse.body()?.error?.c_message.toString()
                                )
                            );
                        }
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "getbinData",
                                binDataResponse.code().toString(),
                                if (binDataResponse.errorBody() != null) binDataResponse.errorBody()!!
                                    .string() else "action_getbinData"
                            )
                        );
                    }
                }

                "resendOtp" -> {
                    // payment_mode and transaction_id are both required, and getString throws into
                    // the catch if either is missing.
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    val paymentMode = paramsData.getString("payment_mode")
                    val transactionId = paramsData.getString("transaction_id")
                    val transactionIdLocal: String
                    val paymentModeLocal: String
                    transactionIdLocal = transactionId
                    paymentModeLocal = paymentMode
                    // The OTP is re-sent for the transaction named in the payload and tied to this
                    // class's orderId.
                    val resendOtpResponse = baseSdk.alraraRepository.resendOtp(
                        ServiceConstants.BASE_URL + "resend-otp",
                        token,
                        xAlraraKey,
                        orderId,
                        paymentModeLocal,
                        transactionIdLocal
                    )
                    if (resendOtpResponse.isSuccessful) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // otp_sent is read only when the body exists, and a null body reports
                        // false; e.g. an empty 200 reply yields getResendOtpPayload(false).
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getResendOtpPayload(resendOtpResponse.body() != null && resendOtpResponse.body()!!.otp_sent)
                        );
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "resendOtp",
                                resendOtpResponse.code().toString(),
                                if (resendOtpResponse.errorBody() != null) resendOtpResponse.errorBody()!!
                                    .string() else "action_resendOtp"
                            )
                        );
                    }
                }
                "paymentEnquiry" -> {
                    // Both fields are required, as in resendOtp, and payment_mode is also echoed
                    // back in the result payload.
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    val paymentMode = paramsData.getString("payment_mode")
                    val transactionId = paramsData.getString("transaction_id")
                    val response = baseSdk.alraraRepository.getTransactionEnquiry(
                        ServiceConstants.BASE_URL + "transaction-enquiry",
                        token,
                        xAlraraKey,
                        orderId,
                        paymentMode,
                        transactionId
                    )
                    if (response.isSuccessful) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // Each missing field becomes an empty string except the transaction id,
                        // which falls back to the one that was sent; e.g. a body without
                        // alrara_transaction_id and request id "T9" reports "T9".
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getPaymentEnquiryPayload(
                                paymentMode,
                                response.body()?.message ?: "",
                                response.body()?.status ?: "",
                                response.body()?.alrara_order_id ?: "",
                                response.body()?.alrara_transaction_id
                                    ?: transactionId,
                                response.body()?.alrara_signature ?: ""
                            ),
                        );
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "paymentEnquiry",
                                response.code().toString(),
                                if (response.errorBody() != null) response.errorBody()!!
                                    .string() else "action_paymentEnquiry"
                            )
                        );
                    }
                }

                "validateCard" -> {
                    val year = Calendar.getInstance()[Calendar.YEAR]
                    val monthName = Calendar.getInstance()[Calendar.MONTH]
                    // All four card fields must be present or getString throws into the catch;
                    // being present is not enough, since an empty value fails the check below.
                    val data = inputPayload.getJSONObject("alraraPayload")
                    val cardHolderName = data.getString("card_holder_name")
                    val cardNo = data.getString("card_no")
                    // Spaces are removed only for the emptiness test; e.g. "4111 1111" becomes
                    // "41111111", and a value made only of spaces becomes empty.
                    val cardNoProccessed = cardNo.replace(" ", "")
                    val cvv = data.getString("cvv")
                    val expiry = data.getString("expiry")
                    // Empty fields are reported with code "1003" under the action name
                    // "initiatePayment", so the listener sees this validation error as a
                    // payment-initiation error.
                    if (cardHolderName.isEmpty() || cardNoProccessed.isEmpty() || cvv.isEmpty() || expiry.isEmpty()) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "initiatePayment",
                                "1003",
                                "Please Enter card details to proceed."
                            )
                        );
                    } else if (monthName > 12) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "initiatePayment",
                                "1003",
                                "Month can be greater then 12."
                            )
                        );
                    } else if (monthName < 0) {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "initiatePayment",
                                "1003",
                                "Month can be less then 1."
                            )
                        );
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        // getCardValidateDataResponsePayload takes no arguments, so none of the
                        // checked card values reach the listener.
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getCardValidateDataResponsePayload()
                        )
                    }
                }

                "initiatePayment" -> {
                    // Only payment_mode is required. sub_payment_mode and upi_id are optional and
                    // default to empty strings.
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    val paymentMode = paramsData.getString("payment_mode")
                    val paymentType = if (paramsData.has("sub_payment_mode")) paramsData.getString(
                        "sub_payment_mode"
                    ) else ""
                    val fastPaymentType = if (paramsData.has("upi_id")) paramsData.getString(
                        "upi_id"
                    ) else ""
                    // There are three paths: "card" sends encrypted card data, "fast" accepts a
                    // fixed set of four names, and every other mode is sent as it is.
                    if (paymentMode.equals("card")) {
                        // The key is fetched on every card payment, and this request carries no
                        // order token or key.
                        val publicKeyResponse =
                            baseSdk.alraraRepository.getPublicKey(ServiceConstants.BASE_URL + "get-alrara-public-key");
                        if (publicKeyResponse.isSuccessful) {
                            // Strip the PEM armour so only the base64 key body remains
                            val key = publicKeyResponse.body()?.public_key?.replace("\n", "")
                                ?.replace("-----BEGIN PUBLIC KEY-----", "")
                                ?.replace("-----END PUBLIC KEY-----", "")
                            // The card JSON holds exactly these four fields, with spaces removed
                            // from the card number, so "4111 1111" is sent as "41111111".
                            val cardDetail = JSONObject()
                            cardDetail.put(
                                "card_holder_name",
                                paramsData.getString("card_holder_name")
                            )
                            cardDetail.put("card_no", paramsData.getString("card_no").replace(" ", ""))
                            cardDetail.put("cvv", paramsData.getString("cvv"))
                            cardDetail.put("expiry", paramsData.getString("expiry"))
                            // The whole JSON text is encrypted with the stripped key, and the
                            // result fills the eighth argument of initiatePayment, which the other
                            // paths fill with null.
                            val encryptedValue = cardDetail.toString().encryptMessage(key.toString())

                            // For cards, the sub_payment_mode value fills the slot that the
                            // default path below fills with payment_mode, followed by an empty
                            // string. ServiceConstants.WEB_VIEW_RESP_CHECK_URL is sent with every
                            // initiate-payment call.
                            val cardPaymentResponse = baseSdk.alraraRepository.initiatePayment(
                                ServiceConstants.BASE_URL + "initiate-payment",
                                token,
                                xAlraraKey,
                                orderId,
                                ServiceConstants.WEB_VIEW_RESP_CHECK_URL,
                                paymentType,
                                "",
                                encryptedValue,
                                fastPaymentType
                            )
                            if (cardPaymentResponse.isSuccessful) {
                                // myActivityReference!! throws when no activity is held. The throw
                                // reaches the catch and is reported as an error, and no page is
                                // started.
                                val intent = Intent(
                                    baseSdk.myActivityReference!!,
                                    AlraraPaymentActivity::class.java
                                )
                                intent.putExtra("token", token)
                                intent.putExtra("xAlraraKey", xAlraraKey)
                                intent.putExtra("orderId", orderId)
                                // The redirect url may be null when the body lacks extra_info or
                                // data, and the extra is then stored as null.
                                intent.putExtra(
                                    "url",
                                    cardPaymentResponse.body()?.extra_info?.data?.redirectUrl
                                )
                                intent.putExtra("paymentMode", paymentType)
                                // Gives "" for a missing id and the id's text otherwise, e.g.
                                // 12345 becomes "12345", so this extra is never null.
                                intent.putExtra("transactionId",  "" + if (cardPaymentResponse.body()?.transaction_id == null) "" else cardPaymentResponse.body()?.transaction_id!!)
                                // Starting an activity from a context that may not be an Activity
                                // requires this flag, and baseSdk.context is the context used to
                                // start it.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                baseSdk.context.startActivity(intent)
                                // No loadingHidePayload is sent on this path. The outcome arrives
                                // later, through the broadcast that baseSdk.receiver is registered
                                // for here.
                                registerPaymentResponseReceiver()
                            } else {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getExceptionOccuredPayload(
                                        "initiatePayment",
                                        cardPaymentResponse.code().toString(),
                                        if (cardPaymentResponse.errorBody() != null) cardPaymentResponse.errorBody()!!
                                            .string() else "action_initiatePayment"
                                    )
                                );
                            }
                        } else {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.loadingHidePayload
                            )
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "initiatePayment",
                                    publicKeyResponse.code().toString(),
                                    if (publicKeyResponse.errorBody() != null) publicKeyResponse.errorBody()!!
                                        .string() else "action_initiatePayment"
                                )
                            );
                        }
                    } else if (paymentMode.equals("fast")) {
                        // Matching uses exact, case-sensitive equals, so a name that differs only
                        // in letter case falls through to the "1003" error below.
                        if (paymentType.equals("Lazypay") || paymentType.equals("ICICI PayLater") || paymentType.equals(
                                "Olamoney"
                            ) || paymentType.equals("Simpl")
                        ) {
                            // Uses the same argument layout as the card path, with null in place
                            // of encrypted card data.
                            val fastPaymentResponse = baseSdk.alraraRepository.initiatePayment(
                                ServiceConstants.BASE_URL + "initiate-payment",
                                token,
                                xAlraraKey,
                                orderId,
                                ServiceConstants.WEB_VIEW_RESP_CHECK_URL,
                                paymentType,
                                "",
                                null,
                                fastPaymentType
                            )
                            if (fastPaymentResponse.isSuccessful) {
                                // Of the four accepted names, only this one can open the payment
                                // page or query the status; the other three report "pending" at
                                // once.
                                if (paymentType.equals("Simpl")) {
                                    // Without a redirect URL the payment status is fetched directly instead of opening the payment page
                                    if (fastPaymentResponse.body()?.status_code == 200 && fastPaymentResponse.body()?.extra_info?.data?.redirectUrl == null) {
                                        // With status_code 200 and no redirect url, the status is
                                        // fetched through baseSdk.getPaymentStatus using the same
                                        // transaction id text, and no page is opened and no
                                        // receiver is registered.
                                        baseSdk.getPaymentStatus(
                                            token,
                                            xAlraraKey,
                                            orderId,
                                            paymentType,
                                            "" + if ( fastPaymentResponse.body()?.transaction_id == null) "" else fastPaymentResponse.body()?.transaction_id!!
                                        )
                                    } else {
                                        // Reached when the reply has a redirect url or any
                                        // status_code other than 200; e.g. status 201 with a url
                                        // opens the page.
                                        val intent = Intent(
                                            baseSdk.myActivityReference!!,
                                            AlraraPaymentActivity::class.java
                                        )
                                        intent.putExtra("token", token)
                                        intent.putExtra("xAlraraKey", xAlraraKey)
                                        intent.putExtra("orderId", orderId)
                                        intent.putExtra(
                                            "url",
                                            fastPaymentResponse.body()?.extra_info?.data?.redirectUrl
                                        )
                                        intent.putExtra("paymentMode", paymentType)
                                        intent.putExtra("transactionId",  "" +if ( fastPaymentResponse.body()?.transaction_id == null) "" else fastPaymentResponse.body()?.transaction_id!!)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        baseSdk.context.startActivity(intent)
                                        registerPaymentResponseReceiver()
                                    }
                                } else {
                                    baseSdk.alraraPayListener?.onEventReceived(
                                        ProcessOutputPayloads.loadingHidePayload
                                    )
                                    // The status is the literal "pending"; the response body's own
                                    // status is not read on this path.
                                    baseSdk.alraraPayListener?.onEventReceived(
                                        ProcessOutputPayloads.getInitiatePaymentResponsePayload(
                                            paymentType,
                                            "pending",
                                            "" + if ( fastPaymentResponse.body()?.transaction_id == null) "" else fastPaymentResponse.body()?.transaction_id!!
                                        )
                                    );
                                }
                            } else {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getExceptionOccuredPayload(
                                        "initiatePayment",
                                        fastPaymentResponse.code().toString(),
                                        if (fastPaymentResponse.errorBody() != null) fastPaymentResponse.errorBody()!!
                                            .string() else "action_initiatePayment"
                                    )
                                );
                            }
                        } else {
                            // Any name outside the four listed is rejected with code "1003"
                            // without a server call.
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.loadingHidePayload
                            )
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "initiatePayment",
                                    "1003",
                                    "action_initiatePayment"
                                )
                            );
                        }
                    } else {
                        // Every mode other than "card" and "fast" sends payment_mode and
                        // sub_payment_mode in order, null for card data, and upi_id (empty if
                        // absent).
                        val cardPaymentResponse = baseSdk.alraraRepository.initiatePayment(
                            ServiceConstants.BASE_URL + "initiate-payment",
                            token,
                            xAlraraKey,
                            orderId,
                            ServiceConstants.WEB_VIEW_RESP_CHECK_URL,
                            paymentMode,
                            paymentType,
                            null,
                            fastPaymentType
                        )
                        if (cardPaymentResponse.isSuccessful) {
                            // For UPI, the call's result describes the VPA: the listener gets
                            // isVPAValid, vpa, status and payerAccountName from the body, each
                            // null when the body is null.
                            if (paymentMode.equals("UPI")) {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getUpiIdResponsePayload(
                                        paymentMode,
                                        cardPaymentResponse.body()?.isVPAValid,
                                        cardPaymentResponse.body()?.vpa,
                                        cardPaymentResponse.body()?.status,
                                        cardPaymentResponse.body()?.payerAccountName
                                    ),
                                );
                            } else {
                                // All remaining modes open the redirect url from the response in
                                // AlraraPaymentActivity.
                                val intent = Intent(
                                    baseSdk.myActivityReference!!,
                                    AlraraPaymentActivity::class.java
                                )
                                intent.putExtra("token", token)
                                intent.putExtra("xAlraraKey", xAlraraKey)
                                intent.putExtra("orderId", orderId)
                                intent.putExtra("paymentMode", paymentMode)
                                intent.putExtra(
                                    "url",
                                    cardPaymentResponse.body()?.extra_info?.data?.redirectUrl
                                )
                                intent.putExtra("transactionId", "" + if (cardPaymentResponse.body()?.transaction_id == null) "" else cardPaymentResponse.body()?.transaction_id!!)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                baseSdk.context.startActivity(intent)
                                // As in the card path, no loadingHidePayload is sent before the
                                // page takes over.
                                registerPaymentResponseReceiver()
                            }
                        } else {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.loadingHidePayload
                            )
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getExceptionOccuredPayload(
                                    "initiatePayment",
                                    cardPaymentResponse.code().toString(),
                                    if (cardPaymentResponse.errorBody() != null) cardPaymentResponse.errorBody()!!
                                        .string() else "action_initiatePayment"
                                )
                            );
                        }
                    }
                }

                "completePayment" -> {
                    // Only payment_mode is required here. payment_type, otp, upi_id, flow and
                    // transaction_id default to empty strings when absent.
                    val paramsData = inputPayload.getJSONObject("alraraPayload")
                    val paymentMode = paramsData.getString("payment_mode")
                    var paymentType = if (paramsData.has("payment_type")) paramsData.getString(
                        "payment_type"
                    ) else ""
                    var otp = if (paramsData.has("otp")) paramsData.getString("otp") else ""
                    var vpa = if (paramsData.has("upi_id")) paramsData.getString("upi_id") else ""
                    var flow = if (paramsData.has("flow")) paramsData.getString("flow") else ""
                    var mTransactionId =
                        if (paramsData.has("transaction_id")) paramsData.getString("transaction_id") else ""
                    // For UPI, payment_type from the payload is always replaced by "app-redirect",
                    // and flow "server_intent" is renamed "intent"; e.g. UPI with flow
                    // "server_intent" and type "x" is sent as flow "intent" and type
                    // "app-redirect".
                    if (paymentMode.equals("UPI")) {
                        if (flow.equals("server_intent")) {
                            flow = "intent"
                        }
                        paymentType = "app-redirect"
                    }

                    // Every value goes to BASE_URL + "payment", with empty strings for anything
                    // absent from the payload.
                    val paymentResponse = baseSdk.alraraRepository.makePayment(
                        ServiceConstants.BASE_URL + "payment", token, xAlraraKey, orderId,
                        paymentMode, paymentType, otp, vpa, flow, mTransactionId
                    )

                    if (paymentResponse.isSuccessful) {
                        if (paymentMode.equals("UPI")) {
                            // Only the intent flow opens the payment page. It also passes
                            // app_package_name from alraraPayload, which getString requires to be
                            // present. Every other UPI flow reports "pending" to the listener.
                            if (flow.equals("intent")) {
                                val intent = Intent(
                                    baseSdk.myActivityReference!!,
                                    AlraraPaymentActivity::class.java
                                )
                                intent.putExtra("token", token)
                                intent.putExtra("xAlraraKey", xAlraraKey)
                                intent.putExtra("orderId", orderId)
                                intent.putExtra(
                                    "url",
                                    paymentResponse.body()?.extra_info?.data?.redirectUrl
                                )
                                intent.putExtra("paymentMode", paymentMode)
                                // If app_package_name is missing, getString throws before
                                // startActivity, so no page opens, the receiver is not registered
                                // and the catch reports the error.
                                intent.putExtra(
                                    "packagename",
                                    inputPayload.getJSONObject("alraraPayload")
                                        .getString("app_package_name")
                                )
                                intent.putExtra("transactionId", "" + if (paymentResponse.body()?.transaction_id == null) "" else paymentResponse.body()?.transaction_id!!)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                baseSdk.context.startActivity(intent)
                                registerPaymentResponseReceiver()
                            } else {
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.loadingHidePayload
                                )
                                // The transaction id reported here comes from the payment
                                // response, not from the transaction_id that the payload sent.
                                baseSdk.alraraPayListener?.onEventReceived(
                                    ProcessOutputPayloads.getCompletePaymentResponsePayload(
                                        paymentMode, "pending",
                                        "" + if (paymentResponse.body()?.transaction_id == null) "" else paymentResponse.body()?.transaction_id!!
                                    )
                                );
                            }

                        } else {
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.loadingHidePayload
                            )
                            // Every successful non-UPI payment is reported as "pending" with the
                            // response's transaction id, whatever status the body holds.
                            baseSdk.alraraPayListener?.onEventReceived(
                                ProcessOutputPayloads.getCompletePaymentResponsePayload(
                                    paymentMode,
                                    "pending",
                                    "" + if (paymentResponse.body()?.transaction_id == null) "" else paymentResponse.body()?.transaction_id!!
                                )
                            );
                        }
                    } else {
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.loadingHidePayload
                        )
                        baseSdk.alraraPayListener?.onEventReceived(
                            ProcessOutputPayloads.getExceptionOccuredPayload(
                                "completePayment",
                                paymentResponse.code().toString(),
                                if (paymentResponse.errorBody() != null) paymentResponse.errorBody()!!
                                    .string() else "action_completePayment"
                            )
                        );
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception in process ends here: a missing key makes getString or getJSONObject
            // throw JSONException, a repository suspend call can throw on network failure, and !!
            // throws on null. The exception is printed, and the listener gets loadingHidePayload
            // followed by an error payload.
            e.printStackTrace()
            // Sent even if the failing step had already sent loadingHidePayload, so after a throw
            // from a listener call the listener can receive it twice.
            baseSdk.alraraPayListener?.onEventReceived(
                ProcessOutputPayloads.loadingHidePayload
            )
            // optString returns "" when "action" is missing, so an exception from the first
            // getString reports an empty action name, and the code field is the text "null".
            baseSdk.alraraPayListener?.onEventReceived(
                ProcessOutputPayloads.getExceptionOccuredPayload(
                    inputPayload.optString("action"),
                    null.toString(),
                    e.message ?: e.toString()
                )
            )
        }
    }
}
