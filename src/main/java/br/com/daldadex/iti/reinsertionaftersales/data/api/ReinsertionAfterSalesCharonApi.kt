/*
 * Declares the Retrofit calls for the after-sales flow: posting a bank slip request, fetching
 * agreement details with query parameters, and fetching agreement management data. All three use
 * the same relative path, reinsbff, so within these declarations only the @Operation names tell
 * them apart. Each call is a suspend function, so it must run inside a coroutine.
 */
package br.com.daldadex.iti.reinsertionaftersales.data.api

import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@CloudApi
interface ReinsertionAfterSalesCharonApi {
    companion object

    @Mock
    @Operation(name = "Op_renegPostBankSlip_v1")
    @POST("reinsbff")
    suspend fun postBankSlip(@Body request: GetBankSlipRequest): GetBankSlipResponse

    @Mock
    @Operation(name = "Op_renegGetAgreementDetails_v2")
    @GET("reinsbff")
    suspend fun getAgreementDetails(@QueryMap params: Map<String, String>): AgreementDetailsResponse

    @Mock
    @Operation(name = "Op_renegGetAgreementManagement_v2")
    @GET("reinsbff")
    suspend fun getAgreementManagement(): AgreementsAndMessageResponse
}
