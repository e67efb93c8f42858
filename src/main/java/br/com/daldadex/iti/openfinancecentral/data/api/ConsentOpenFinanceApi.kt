/*
 * Declares suspend Retrofit calls for consents: reading one consent's details by id, listing every
 * consent, and cancelling a consent's payments. All three use the same relative path and differ
 * only by HTTP verb, query parameters and the @Operation name.
 */
package br.com.daldadex.iti.openfinancecentral.data.api

import br.com.daldadex.iti.openfinancecentral.data.dto.consent.ConsentsDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails.CancelPaymentsDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails.ConsentDetailsDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@CloudApi
interface ConsentOpenFinanceApi {

    @Operation(name = "consent_details")
    @GET("opbpcbff")
    suspend fun getConsentDetails(@Query("consentId") consentId: String): ConsentDetailsDTO

    @Operation(name = "consent_list")
    @GET("opbpcbff")
    suspend fun getConsentList(): ConsentsDTO

    /**
     * Despite being a POST, this sends the consent id only as a query parameter and has no request
     * body.
     */
    @POST("opbpcbff")
    @Operation(name = "cancel_payments")
    suspend fun cancelPayments(
        @Query("consentId") consentIdRequest: String,
    ): CancelPaymentsDTO

    companion object
}
