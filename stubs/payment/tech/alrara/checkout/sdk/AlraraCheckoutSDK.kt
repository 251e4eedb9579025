/*
 * Stand-in for the payment gateway SDK's entry point tech.alrara.checkout.sdk.AlraraCheckoutSDK (the
 * SDK is not served here). A checkout runs the committed initResourceFlow and then ProcessAction
 * against the gateway (ServiceConstants.BASE_URL): initiate_order, paymentModes, then
 * initiatePayment with the first mode that needs no card, UPI id or pay-later account (the gateway's
 * page opens in AlraraPaymentActivity). The result goes to the activity given to init, which
 * implements AlraraCheckoutPaymentListener: onPaymentSuccess when the gateway says the transaction
 * succeeded, else onPaymentFailed with the gateway's message.
 */
package tech.alrara.checkout.sdk

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zl.nimbblpaycoresdk.AlraraPayCheckoutBaseSDK
import com.zl.nimbblpaycoresdk.ProcessAction
import com.zl.nimbblpaycoresdk.initResourceFlow
import com.zl.nimbblpaycoresdk.interfaces.AlraraCheckoutPaymentListener
import com.zl.nimbblpaycoresdk.interfaces.AlraraPayListener
import com.zl.nimbblpaycoresdk.interfaces.InItResourceListener
import com.zl.nimbblpaycoresdk.models.AlraraCheckoutOptions
import com.zl.nimbblpaycoresdk.utils.getXAlraraKey
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AlraraCheckoutSDK private constructor() {

    private var activity: Activity? = null
    private val scope = MainScope()

    fun init(activity: Activity) {
        this.activity = activity
    }

    fun checkout(options: AlraraCheckoutOptions) {
        val activity = this.activity ?: return
        val listener = activity as? AlraraCheckoutPaymentListener
        val sdk = AlraraPayCheckoutBaseSDK(activity.applicationContext)
        sdk.myActivityReference = activity
        var xAlraraKey = ""

        fun process(action: String, payload: JSONObject) {
            val input = JSONObject().put("action", action).put("alraraPayload", payload)
            scope.launch {
                ProcessAction(input, sdk, options.orderId, options.token, xAlraraKey).process()
            }
        }

        sdk.inItResourceListener = object : InItResourceListener {
            override fun onResourceLoaded(isLoaded: Boolean, message: String) {
                if (!isLoaded) {
                    listener?.onPaymentFailed(message)
                    return
                }
                xAlraraKey = getXAlraraKey(sdk.alraraRepository.subMerchantId, options.token)
                process("initiate_order", JSONObject().put("order_id", options.orderId))
            }
        }
        sdk.alraraPayListener = object : AlraraPayListener {
            override fun onEventReceived(data: JSONObject) {
                val body = data.optJSONObject("data") ?: JSONObject()
                when (data.optString("event")) {
                    "initiate_order" -> process("paymentModes", JSONObject())
                    "payment_modes" -> {
                        val modes = body.optJSONArray("payment_modes")
                        var mode: JSONObject? = null
                        for (i in 0 until (modes?.length() ?: 0)) {
                            val candidate = modes!!.optJSONObject(i) ?: continue
                            if (candidate.optString("payment_mode") !in listOf("card", "UPI", "fast")) {
                                mode = candidate
                                break
                            }
                        }
                        if (mode == null) {
                            listener?.onPaymentFailed("No payment mode available.")
                        } else {
                            process("initiatePayment", JSONObject()
                                .put("payment_mode", mode.optString("payment_mode"))
                                .put("sub_payment_mode", mode.optString("sub_payment_mode")))
                        }
                    }
                    "payment_status" -> {
                        val status = body.optString("status")
                        if (status.equals("success", ignoreCase = true)) {
                            val transactionId = body.optString("alrara_transaction_id")
                            val transaction = mutableMapOf<String, Any>(
                                "transaction_id" to transactionId,
                                "payment_mode" to body.optString("payment_mode"),
                                "status" to status
                            )
                            listener?.onPaymentSuccess(mutableMapOf(
                                "status" to status,
                                "transaction_id" to transactionId,
                                "order_id" to body.optString("alrara_order_id"),
                                "signature" to body.optString("alrara_signature"),
                                "transaction" to transaction
                            ))
                        } else {
                            listener?.onPaymentFailed(body.optString("message").ifEmpty { status })
                        }
                    }
                    "exception" -> listener?.onPaymentFailed(reason(body.optString("message")))
                }
            }
        }

        val input = JSONObject()
            .put("token", options.token)
            .put("alraraPayload", JSONObject().put("packageName", options.packageName))
        scope.launch {
            initResourceFlow(input, sdk, activity as? AppCompatActivity)
        }
    }

    /** The message of a gateway error body, or the text itself when it is not one. */
    private fun reason(message: String): String {
        return try {
            JSONObject(message).optString("message").ifEmpty { message }
        } catch (e: Exception) {
            message
        }
    }

    companion object {
        private val instance = AlraraCheckoutSDK()

        fun getInstance(): AlraraCheckoutSDK {
            return instance
        }
    }
}
