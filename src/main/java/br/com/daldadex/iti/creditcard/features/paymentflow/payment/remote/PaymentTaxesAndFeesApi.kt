/*
 * Declares the suspend Retrofit GET that loads bank slip charge rates, using the same cloud API
 * annotations and homelink path as the other payment APIs.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.GET

@CloudApi(
    awsType = AwsType.CHARON
)
interface PaymentTaxesAndFeesApi {

    /**
     * Takes no arguments; the RatesResponse comes back as deserialized, with no mapping at this
     * layer.
     */
    @Mock
    @Operation(name = "statements_bankslip_charges_info")
    @GET("homelink")
    suspend fun getBankSlipCharges(): RatesResponse

    companion object
}
