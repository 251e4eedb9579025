/*
 * Stand-in for the payment gateway SDK's ProcessOutputPayloads (the SDK is not served here): the
 * event payloads sent to AlraraPayListener.onEventReceived, each {"event": <name>, "data": {...}}
 * ("action" too on errors).
 */
package com.zl.nimbblpaycoresdk.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zl.nimbblpaycoresdk.models.ResolveUserResponse
import org.json.JSONObject

object ProcessOutputPayloads {

    val loadingHidePayload: JSONObject
        get() = event("loading", JSONObject().put("show", false))

    val initiateOrderOutputPayload: JSONObject
        get() = event("initiate_order", JSONObject().put("status", "success"))

    fun getExceptionOccuredPayload(action: String, code: String, message: String): JSONObject {
        return event("exception", JSONObject().put("code", code).put("message", message)).put("action", action)
    }

    fun getResolveUserOutputPayload(response: ResolveUserResponse?): JSONObject {
        val item = response?.item
        return event("resolve_user", JSONObject()
            .put("token", item?.token)
            .put("mobile_number", item?.mobile_number))
    }

    fun getPaymentModePayload(paymentModes: String): JSONObject {
        return event("payment_modes", JSONObject(paymentModes))
    }

    fun getBinDataResponsePayload(data: JsonObject): JSONObject {
        return event("bin_data", JSONObject(Gson().toJson(data)))
    }

    fun getResendOtpPayload(otpSent: Boolean): JSONObject {
        return event("resend_otp", JSONObject().put("otp_sent", otpSent))
    }

    fun getPaymentEnquiryPayload(paymentMode: String, message: String, status: String, orderId: String,
                                 transactionId: String, signature: String): JSONObject {
        return event("payment_status", JSONObject()
            .put("payment_mode", paymentMode)
            .put("message", message)
            .put("status", status)
            .put("alrara_order_id", orderId)
            .put("alrara_transaction_id", transactionId)
            .put("alrara_signature", signature))
    }

    fun getCardValidateDataResponsePayload(): JSONObject {
        return event("validate_card", JSONObject().put("valid", true))
    }

    fun getInitiatePaymentResponsePayload(paymentMode: String, status: String, transactionId: String): JSONObject {
        return event("initiate_payment", payment(paymentMode, status, transactionId))
    }

    fun getUpiIdResponsePayload(paymentMode: String, isVPAValid: Boolean?, vpa: String?, status: String?,
                                payerAccountName: String?): JSONObject {
        return event("upi_id", JSONObject()
            .put("payment_mode", paymentMode)
            .put("isVPAValid", isVPAValid)
            .put("vpa", vpa)
            .put("status", status)
            .put("payerAccountName", payerAccountName))
    }

    fun getCompletePaymentResponsePayload(paymentMode: String, status: String, transactionId: String): JSONObject {
        return event("complete_payment", payment(paymentMode, status, transactionId))
    }

    private fun payment(paymentMode: String, status: String, transactionId: String): JSONObject {
        return JSONObject()
            .put("payment_mode", paymentMode)
            .put("status", status)
            .put("transaction_id", transactionId)
    }

    private fun event(name: String, data: JSONObject): JSONObject {
        return JSONObject().put("event", name).put("data", data)
    }
}
