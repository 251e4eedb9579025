/*
 * Stand-in for the payment gateway SDK's repository (the SDK is not served here): the calls that
 * ProcessAction, initResourceFlow and AlraraPayCheckoutBaseSDK make, as plain HTTP calls on the URL
 * they pass (its scheme/host/port moved to -Devrevia.api when set, see ServiceConstants).
 *
 * Gateway contract (paths under ServiceConstants.BASE_URL, i.e. /api/...; headers
 * "Authorization: Bearer <checkout token>" and "x-alrara-key: <getXAlraraKey>"; JSON bodies):
 *   POST verify-domain        {package_name}                       -> {domain_name_allowed, sub_merchant_id}
 *   POST update-order         {order_id, package_name, referrer, platform} -> {order_id, status, user{mobile_number}}
 *   GET  get-order/{id}                                            -> {order_id, status, user{mobile_number}}
 *   GET  checkout-resources                                        -> any JSON object
 *   POST resolve-user         {mobile_number, otp?, order_id}      -> {item{token, mobile_number}}
 *   POST user/verify-otp      {mobile_number, otp, order_id}       -> {item{token, mobile_number}}
 *   POST list-of-banks        {order_id}                           -> any JSON
 *   POST list-of-wallets      {order_id}                           -> any JSON
 *   POST payment-modes        {order_id, user_token}               -> {payment_modes[{payment_mode, sub_payment_mode}]}
 *   POST get-bin-data         {order_id, card_no}                  -> {data{...}} | {error{code, c_message}}
 *   POST resend-otp           {order_id, payment_mode, transaction_id} -> {otp_sent}
 *   POST transaction-enquiry  {order_id, payment_mode, transaction_id} -> {status, message, alrara_order_id,
 *                                                                      alrara_transaction_id, alrara_signature}
 *   GET  get-alrara-public-key                                     -> {public_key (PEM)}
 *   POST initiate-payment     {order_id, callback_url, payment_mode, sub_payment_mode, card_details?, upi_id}
 *                                                                  -> {status_code, transaction_id, status,
 *                                                                      extra_info{data{redirectUrl}}, isVPAValid,
 *                                                                      vpa, payerAccountName}
 *   POST payment              {order_id, payment_mode, payment_type, otp, upi_id, flow, transaction_id}
 *                                                                  -> same shape as initiate-payment
 */
package com.zl.nimbblpaycoresdk.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zl.nimbblpaycoresdk.models.BinDataResponse
import com.zl.nimbblpaycoresdk.models.OrderResponse
import com.zl.nimbblpaycoresdk.models.PaymentResponse
import com.zl.nimbblpaycoresdk.models.PublicKeyResponse
import com.zl.nimbblpaycoresdk.models.ResendOtpResponse
import com.zl.nimbblpaycoresdk.models.ResolveUserResponse
import com.zl.nimbblpaycoresdk.models.TransactionEnquiryResponse
import com.zl.nimbblpaycoresdk.models.VerifyAccessResponseVo
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AlraraRepository {

    @JvmField
    var subMerchantId: String? = null
    var merchantPackageName: String? = null
    private var merchantPaymentModes: Any = JsonObject()

    private val service: AlraraApiService = Retrofit.Builder()
        .baseUrl(ServiceConstants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AlraraApiService::class.java)

    fun setSubMerchantId(subMerchantId: String?) {
        this.subMerchantId = subMerchantId
    }

    fun getSubMerchantPackageName(): String? {
        return merchantPackageName
    }

    /** The payment modes of the last payment-modes answer. */
    fun getMerchantPaymentModes(): Any {
        return merchantPaymentModes
    }

    suspend fun verifyDomain(url: String, token: String, packageName: String?): Response<VerifyAccessResponseVo> {
        return service.verifyDomain(target(url), bearer(token), mapOf("package_name" to packageName))
    }

    suspend fun updateOrder(url: String, token: String, orderId: String, packageName: String?,
                            referrer: String, platform: String): Response<OrderResponse> {
        return service.updateOrder(target(url), bearer(token), mapOf("order_id" to orderId,
            "package_name" to packageName, "referrer" to referrer, "platform" to platform))
    }

    suspend fun getOrderDetails(url: String, token: String): Response<OrderResponse> {
        return service.getOrder(target(url), bearer(token))
    }

    suspend fun getCheckOutResource(url: String, token: String, xAlraraKey: String): Response<JsonElement> {
        return service.getResource(target(url), bearer(token), xAlraraKey)
    }

    suspend fun resolveUser(url: String, token: String, xAlraraKey: String, mobileNumber: String?,
                            otp: String?, orderId: String): Response<ResolveUserResponse> {
        return service.resolveUser(target(url), bearer(token), xAlraraKey,
            mapOf("mobile_number" to mobileNumber, "otp" to otp, "order_id" to orderId))
    }

    suspend fun verifyUser(url: String, token: String, xAlraraKey: String, mobileNumber: String,
                           otp: String, orderId: String): Response<ResolveUserResponse> {
        return resolveUser(url, token, xAlraraKey, mobileNumber, otp, orderId)
    }

    suspend fun getListOfBanks(url: String, token: String, xAlraraKey: String, orderId: String): Response<JsonElement> {
        return service.postForJson(target(url), bearer(token), xAlraraKey, mapOf("order_id" to orderId))
    }

    suspend fun getListOfWallets(url: String, token: String, xAlraraKey: String, orderId: String): Response<JsonElement> {
        return service.postForJson(target(url), bearer(token), xAlraraKey, mapOf("order_id" to orderId))
    }

    suspend fun getPaymentModes(url: String, token: String, xAlraraKey: String, orderId: String,
                                userToken: String?): Response<JsonElement> {
        val response = service.postForJson(target(url), bearer(token), xAlraraKey,
            mapOf("order_id" to orderId, "user_token" to userToken))
        val body = response.body()
        if (response.isSuccessful && body != null) {
            merchantPaymentModes = body
        }
        return response
    }

    suspend fun getBinData(url: String, token: String, xAlraraKey: String, orderId: String,
                           cardNo: String): Response<BinDataResponse> {
        return service.getBinData(target(url), bearer(token), xAlraraKey,
            mapOf("order_id" to orderId, "card_no" to cardNo))
    }

    suspend fun resendOtp(url: String, token: String, xAlraraKey: String, orderId: String,
                          paymentMode: String, transactionId: String): Response<ResendOtpResponse> {
        return service.resendOtp(target(url), bearer(token), xAlraraKey,
            mapOf("order_id" to orderId, "payment_mode" to paymentMode, "transaction_id" to transactionId))
    }

    suspend fun getTransactionEnquiry(url: String, token: String, xAlraraKey: String, orderId: String,
                                      paymentMode: String, transactionId: String): Response<TransactionEnquiryResponse> {
        return service.transactionEnquiry(target(url), bearer(token), xAlraraKey,
            mapOf("order_id" to orderId, "payment_mode" to paymentMode, "transaction_id" to transactionId))
    }

    suspend fun getPublicKey(url: String): Response<PublicKeyResponse> {
        return service.getPublicKey(target(url))
    }

    suspend fun initiatePayment(url: String, token: String, xAlraraKey: String, orderId: String,
                                callbackUrl: String, paymentMode: String, subPaymentMode: String,
                                cardDetails: String?, upiId: String): Response<PaymentResponse> {
        return service.pay(target(url), bearer(token), xAlraraKey, mapOf("order_id" to orderId,
            "callback_url" to callbackUrl, "payment_mode" to paymentMode, "sub_payment_mode" to subPaymentMode,
            "card_details" to cardDetails, "upi_id" to upiId))
    }

    suspend fun makePayment(url: String, token: String, xAlraraKey: String, orderId: String,
                            paymentMode: String, paymentType: String, otp: String, vpa: String,
                            flow: String, transactionId: String): Response<PaymentResponse> {
        return service.pay(target(url), bearer(token), xAlraraKey, mapOf("order_id" to orderId,
            "payment_mode" to paymentMode, "payment_type" to paymentType, "otp" to otp, "upi_id" to vpa,
            "flow" to flow, "transaction_id" to transactionId))
    }

    private fun target(url: String): String {
        return ServiceConstants.withApiHost(url)
    }

    private fun bearer(token: String): String {
        return "Bearer $token"
    }
}
