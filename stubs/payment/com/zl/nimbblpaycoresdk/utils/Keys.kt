/*
 * Stand-in for the payment gateway SDK's key helpers (the SDK is not served here):
 * encryptMessage RSA-encrypts a text with the gateway's public key (base64 X.509 body of a PEM key,
 * RSA/ECB/PKCS1Padding, result base64); getXAlraraKey derives the request key of a checkout as the
 * SHA-256 hex of sub-merchant id followed by token.
 */
package com.zl.nimbblpaycoresdk.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

fun String.encryptMessage(publicKey: String): String {
    val keyBytes = Base64.decode(publicKey.replace(Regex("\\s"), ""), Base64.DEFAULT)
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    return Base64.encodeToString(cipher.doFinal(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}

fun getXAlraraKey(subMerchantId: String?, token: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(((subMerchantId ?: "") + token).toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}
