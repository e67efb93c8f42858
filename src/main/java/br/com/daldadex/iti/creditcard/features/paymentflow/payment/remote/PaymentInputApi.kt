/*
 * Declares the Retrofit GET that loads the payment info used for the payment input step,
 * configured through the cloud API annotations.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.GET

@CloudApi(
    awsType = AwsType.CHARON
)
interface PaymentInputApi {

    /**
     * The homelink path is shared with the other cloud APIs here, so only the Operation name
     * differs between these calls.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-statements-payments")
    @GET("homelink")
    suspend fun getPaymentInfo(): PaymentInfoResponse

    companion object
}
