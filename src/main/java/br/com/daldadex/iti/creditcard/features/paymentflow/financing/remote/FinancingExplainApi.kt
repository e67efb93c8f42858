/*
 * Declares the Retrofit endpoint that loads financing charges. It is a suspending GET to the
 * relative path homelink, and its response body is converted into a GetChargesResponse, so the
 * call must run inside a coroutine.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface FinancingExplainApi {

    @Mock
    @Operation(name = "iti-creditcard-get-charges-v2")
    @GET("homelink")
    suspend fun getCharges(): GetChargesResponse

    companion object
}
