/*
 * Stand-in for the payment gateway SDK's HTTP interface (the SDK is not served here): Retrofit calls
 * on full URLs. Calls carry the checkout token as "Authorization: Bearer <token>" and, where the
 * checkout has it, the derived key as "x-alrara-key"; bodies are JSON objects of strings.
 */
package com.zl.nimbblpaycoresdk.api

import com.google.gson.JsonElement
import com.zl.nimbblpaycoresdk.models.BinDataResponse
import com.zl.nimbblpaycoresdk.models.OrderResponse
import com.zl.nimbblpaycoresdk.models.PaymentResponse
import com.zl.nimbblpaycoresdk.models.PublicKeyResponse
import com.zl.nimbblpaycoresdk.models.ResendOtpResponse
import com.zl.nimbblpaycoresdk.models.ResolveUserResponse
import com.zl.nimbblpaycoresdk.models.TransactionEnquiryResponse
import com.zl.nimbblpaycoresdk.models.VerifyAccessResponseVo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AlraraApiService {

    @POST
    suspend fun verifyDomain(@Url url: String, @Header("Authorization") authorization: String,
                             @Body body: Map<String, String?>): Response<VerifyAccessResponseVo>

    @POST
    suspend fun updateOrder(@Url url: String, @Header("Authorization") authorization: String,
                            @Body body: Map<String, String?>): Response<OrderResponse>

    @GET
    suspend fun getOrder(@Url url: String, @Header("Authorization") authorization: String): Response<OrderResponse>

    @GET
    suspend fun getResource(@Url url: String, @Header("Authorization") authorization: String,
                            @Header("x-alrara-key") key: String): Response<JsonElement>

    @POST
    suspend fun resolveUser(@Url url: String, @Header("Authorization") authorization: String,
                            @Header("x-alrara-key") key: String,
                            @Body body: Map<String, String?>): Response<ResolveUserResponse>

    @POST
    suspend fun postForJson(@Url url: String, @Header("Authorization") authorization: String,
                            @Header("x-alrara-key") key: String,
                            @Body body: Map<String, String?>): Response<JsonElement>

    @POST
    suspend fun getBinData(@Url url: String, @Header("Authorization") authorization: String,
                           @Header("x-alrara-key") key: String,
                           @Body body: Map<String, String?>): Response<BinDataResponse>

    @POST
    suspend fun resendOtp(@Url url: String, @Header("Authorization") authorization: String,
                          @Header("x-alrara-key") key: String,
                          @Body body: Map<String, String?>): Response<ResendOtpResponse>

    @POST
    suspend fun transactionEnquiry(@Url url: String, @Header("Authorization") authorization: String,
                                   @Header("x-alrara-key") key: String,
                                   @Body body: Map<String, String?>): Response<TransactionEnquiryResponse>

    @GET
    suspend fun getPublicKey(@Url url: String): Response<PublicKeyResponse>

    @POST
    suspend fun pay(@Url url: String, @Header("Authorization") authorization: String,
                    @Header("x-alrara-key") key: String,
                    @Body body: Map<String, String?>): Response<PaymentResponse>
}
