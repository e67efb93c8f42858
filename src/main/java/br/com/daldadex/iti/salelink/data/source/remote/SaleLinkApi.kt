/*
 * Retrofit interface for the sale link service. It has two suspending GETs, one for the toggle and
 * one for the installment rate, and one POST that sends a free-form map and receives the
 * installment options.
 */
package br.com.daldadex.iti.salelink.data.source.remote

import br.com.daldadex.iti.salelink.data.dtos.responses.InstallmentOptionResponse
import br.com.daldadex.iti.salelink.data.dtos.responses.InstallmentRateResponse
import br.com.daldadex.iti.salelink.data.dtos.responses.ServiceToggleResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The sale link service: whether it is on, the installment options for a value and the rates. */
@CloudApi(awsType = AwsType.CHARON)
interface SaleLinkApi {
    @GET("payment-link/toggle")
    suspend fun getServiceToggle(): ServiceToggleResponse

    @POST("payment-link/installments")
    suspend fun getInstallmentOptions(@Body request: Map<String, @JvmSuppressWildcards Any?>): List<InstallmentOptionResponse>

    @GET("payment-link/installments/rate")
    suspend fun getInstallmentRate(): InstallmentRateResponse
}
