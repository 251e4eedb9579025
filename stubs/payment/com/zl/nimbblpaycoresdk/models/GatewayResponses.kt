/*
 * Stand-ins for the payment gateway SDK's remaining response models (the SDK is not served here),
 * with the fields ProcessAction reads.
 */
package com.zl.nimbblpaycoresdk.models

import com.google.gson.JsonObject

/** get-bin-data: data, or error {code, c_message}. */
class BinDataResponse {
    var data: JsonObject? = null
    var error: GatewayError? = null
}

class GatewayError {
    var code: String? = null
    var c_message: String? = null
}

/** resend-otp. */
class ResendOtpResponse {
    var otp_sent: Boolean = false
}

/** transaction-enquiry: the gateway's word on a transaction. */
class TransactionEnquiryResponse {
    var message: String? = null
    var status: String? = null
    var alrara_order_id: String? = null
    var alrara_transaction_id: String? = null
    var alrara_signature: String? = null
}

/** get-alrara-public-key: the RSA public key (PEM) card details are encrypted with. */
class PublicKeyResponse {
    var public_key: String? = null
}

/** initiate-payment and payment. */
class PaymentResponse {
    var status_code: Int? = null
    var transaction_id: String? = null
    var status: String? = null
    var extra_info: ExtraInfo? = null
    var isVPAValid: Boolean? = null
    var vpa: String? = null
    var payerAccountName: String? = null
}

class ExtraInfo {
    var data: ExtraInfoData? = null
}

class ExtraInfoData {
    var redirectUrl: String? = null
}
