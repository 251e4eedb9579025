/*
 * Stand-in for the payment gateway SDK's AlraraPayCheckoutBaseSDK (the SDK is not served here): what
 * the committed initResourceFlow and ProcessAction use of a checkout. receiver hears the payment
 * page's "PaymentResponse" broadcast (extras status, message, payment_mode, alrara_order_id,
 * alrara_transaction_id, alrara_signature) and hands it on as a payment_status event.
 */
package com.zl.nimbblpaycoresdk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zl.nimbblpaycoresdk.api.AlraraRepository
import com.zl.nimbblpaycoresdk.api.ServiceConstants
import com.zl.nimbblpaycoresdk.interfaces.AlraraPayListener
import com.zl.nimbblpaycoresdk.interfaces.InItResourceListener
import com.zl.nimbblpaycoresdk.models.OrderResponse
import com.zl.nimbblpaycoresdk.models.VerifyAccessResponseVo
import com.zl.nimbblpaycoresdk.utils.ProcessOutputPayloads
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AlraraPayCheckoutBaseSDK(val context: Context) {

    var myActivityReference: Activity? = null
    var alraraPayListener: AlraraPayListener? = null
    var inItResourceListener: InItResourceListener? = null
    val alraraRepository = AlraraRepository()
    private val scope = MainScope()

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            context.unregisterReceiver(this)
            alraraPayListener?.onEventReceived(
                ProcessOutputPayloads.getPaymentEnquiryPayload(
                    intent.getStringExtra("payment_mode") ?: "",
                    intent.getStringExtra("message") ?: "",
                    intent.getStringExtra("status") ?: "",
                    intent.getStringExtra("alrara_order_id") ?: "",
                    intent.getStringExtra("alrara_transaction_id") ?: "",
                    intent.getStringExtra("alrara_signature") ?: ""
                )
            )
        }
    }

    /** The gateway's word on whether the package may check out with the token; null when it cannot be had. */
    suspend fun verifyDomain(token: String, packageName: String?): VerifyAccessResponseVo? {
        return try {
            val response = alraraRepository.verifyDomain(ServiceConstants.BASE_URL + "verify-domain", token, packageName)
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Tells the gateway which package and platform check out the order; null when it fails. */
    suspend fun updateOrder(token: String, orderId: String, packageName: String?, referrer: String,
                            platform: String): OrderResponse? {
        return try {
            val response = alraraRepository.updateOrder(ServiceConstants.BASE_URL + "update-order", token,
                orderId, packageName, referrer, platform)
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Asks the gateway for the transaction's status and sends it as a payment_status event. */
    fun getPaymentStatus(token: String, xAlraraKey: String, orderId: String, paymentMode: String,
                         transactionId: String) {
        scope.launch {
            try {
                val response = alraraRepository.getTransactionEnquiry(ServiceConstants.BASE_URL + "transaction-enquiry",
                    token, xAlraraKey, orderId, paymentMode, transactionId)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    alraraPayListener?.onEventReceived(
                        ProcessOutputPayloads.getPaymentEnquiryPayload(paymentMode, body.message ?: "",
                            body.status ?: "", body.alrara_order_id ?: "",
                            body.alrara_transaction_id ?: transactionId, body.alrara_signature ?: "")
                    )
                } else {
                    alraraPayListener?.onEventReceived(
                        ProcessOutputPayloads.getExceptionOccuredPayload("paymentEnquiry",
                            response.code().toString(), "action_paymentEnquiry")
                    )
                }
            } catch (e: Exception) {
                alraraPayListener?.onEventReceived(
                    ProcessOutputPayloads.getExceptionOccuredPayload("paymentEnquiry", "1004", e.toString())
                )
            }
        }
    }
}
