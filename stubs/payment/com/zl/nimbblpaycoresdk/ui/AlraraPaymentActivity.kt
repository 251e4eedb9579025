/*
 * Stand-in for the payment gateway SDK's AlraraPaymentActivity (the SDK is not served here): shows
 * the gateway's payment page (extra "url") in the WebView of R.layout.activity_alrara_payment, asks
 * the gateway how the transaction ended (transaction-enquiry), and ends by broadcasting
 * "PaymentResponse" with that result (extras status, message, payment_mode, alrara_order_id,
 * alrara_transaction_id, alrara_signature) to the checkout's receiver.
 */
package com.zl.nimbblpaycoresdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zl.nimbblpaycoresdk.api.AlraraRepository
import com.zl.nimbblpaycoresdk.api.ServiceConstants
import com.zl.nimmblecoresdk.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AlraraPaymentActivity : Activity() {

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alrara_payment)
        val webView = findViewById<WebView>(R.id.webview)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url")
        if (url != null) {
            webView.loadUrl(url)
        }

        val token = intent.getStringExtra("token") ?: ""
        val xAlraraKey = intent.getStringExtra("xAlraraKey") ?: ""
        val orderId = intent.getStringExtra("orderId") ?: ""
        val paymentMode = intent.getStringExtra("paymentMode") ?: ""
        val transactionId = intent.getStringExtra("transactionId") ?: ""
        scope.launch {
            val result = Intent("PaymentResponse").setPackage(packageName)
                .putExtra("payment_mode", paymentMode)
                .putExtra("alrara_order_id", orderId)
                .putExtra("alrara_transaction_id", transactionId)
            try {
                val response = AlraraRepository().getTransactionEnquiry(ServiceConstants.BASE_URL + "transaction-enquiry",
                    token, xAlraraKey, orderId, paymentMode, transactionId)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    result.putExtra("status", body.status ?: "")
                        .putExtra("message", body.message ?: "")
                        .putExtra("alrara_order_id", body.alrara_order_id ?: orderId)
                        .putExtra("alrara_transaction_id", body.alrara_transaction_id ?: transactionId)
                        .putExtra("alrara_signature", body.alrara_signature ?: "")
                } else {
                    result.putExtra("status", "failed").putExtra("message", getString(R.string.sww))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result.putExtra("status", "failed").putExtra("message", getString(R.string.sww))
            }
            sendBroadcast(result)
            finish()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
