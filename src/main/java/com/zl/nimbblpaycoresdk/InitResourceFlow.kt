/*
 * Verifies the payload's package name for its token through the SDK, then stores the sub-merchant
 * id and package name on the repository and fetches checkout resources with a key built from them.
 * Each reached outcome is reported through the SDK's inItResourceListener, which must be set
 * beforehand because it is accessed with !!.
 */
package com.zl.nimbblpaycoresdk

import androidx.appcompat.app.AppCompatActivity
import com.zl.nimbblpaycoresdk.api.ServiceConstants
import com.zl.nimbblpaycoresdk.utils.getXAlraraKey
import com.zl.nimmblecoresdk.R
import org.json.JSONObject

internal suspend fun initResourceFlow(
    inputPayload: JSONObject,
    sdk: AlraraPayCheckoutBaseSDK,
    activity: AppCompatActivity?
) {
    try {
        // A missing key makes these lookups throw, and the catch then reports failure with
        // "action_initResource".
        val bToken = inputPayload.getString("token")
        val alraraPayload = inputPayload.getJSONObject("alraraPayload")
        val bPackageName = alraraPayload.getString("packageName")

        // The package name must be allowed for this token before resources are loaded
        val verifyPackageResponse = sdk.verifyDomain(bToken, bPackageName)
        // A null response and a null allowed flag both report the generic "action_initResource"
        // failure.
        if (verifyPackageResponse == null) {
            sdk.inItResourceListener!!.onResourceLoaded(
                false,
                "action_initResource"
            )
            return
        }
        val domainNameAllowed = verifyPackageResponse.domain_name_allowed
        if (domainNameAllowed == null) {
            sdk.inItResourceListener!!.onResourceLoaded(
                false,
                "action_initResource"
            )
            return
        }
        // A denied package reports the localized domain_not_allowed text, which needs the activity
        // to resolve it.
        if (!domainNameAllowed) {
            if (activity != null)
                sdk.inItResourceListener!!.onResourceLoaded(
                    false,
                    activity.getString(R.string.domain_not_allowed)
                )
            return
        }
        if (!domainNameAllowed) {
            sdk.inItResourceListener!!.onResourceLoaded(
                false,
                "action_initResource"
            )
            return
        }
        val merchantSubMerchantId = verifyPackageResponse.sub_merchant_id

        // These values are set before the request, so they remain even if loading fails.
        sdk.alraraRepository.subMerchantId = merchantSubMerchantId
        sdk.alraraRepository.merchantPackageName = bPackageName
        val responseResource = sdk.alraraRepository.getCheckOutResource(
            "${ServiceConstants.BASE_URL}checkout-resources",
            bToken,
            getXAlraraKey(
                merchantSubMerchantId,
                bToken
            )
        )
        // Success rests only on the body being non-null; its content isn't read here.
        if (responseResource.body() == null) {
            sdk.inItResourceListener!!.onResourceLoaded(false, "")
            return
        }
        sdk.inItResourceListener!!.onResourceLoaded(true, "")
        return
    } catch (e: Exception) {
        e.printStackTrace()
        sdk.inItResourceListener!!.onResourceLoaded(
            false,
            "action_initResource"
        )
    }
}
