/*
 * Declares suspend Retrofit calls for intelligent consents: listing them, reading one by id, and
 * cancelling consents by id. Every call targets the same relative path, and the verb and
 * @Operation name are what distinguish them.
 */
package br.com.daldadex.iti.openfinancecentral.data.api

import br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers.SmartTransfersDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers.SmartTransfersDetailsDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@CloudApi
interface SmartTransfersOpenFinanceApi {

    @Operation(name = "intelligent_consent_list")
    @GET(value = "opbpcbff")
    suspend fun getIntelligentConsentList(
    ): SmartTransfersDTO

    @Operation(name = "intelligent_consent_details")
    @GET(value = "opbpcbff")
    suspend fun getIntelligentConsentDetails(
        @Query("consentId") consentIdRequest: String,
    ): SmartTransfersDetailsDTO

    @POST(value = "opbpcbff")
    @Operation(name = "cancel_recurring_consents")
    suspend fun cancelRecurringConsents(
        @Query("consentId") consentIdRequest: String,
    )
    companion object
}
