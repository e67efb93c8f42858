/*
 * Declares the suspend Retrofit POST that creates a Pix payment code, sending a request object and
 * returning the created code response.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi(
    awsType = AwsType.CHARON
)
interface PaymentPixCodeApi {
    /**
     * Posts to the same homelink path as the GET calls; Retrofit's Body annotation serializes the
     * request with whatever converter the client is built with, and the Operation name tells this
     * call apart.
     */
    @Mock
    @Operation(name = "iti-creditcard-create-qr-code-payments")
    @POST("homelink")
    suspend fun createPixCode(
        @Body request: PaymentPixCodeRequest
    ): PaymentPixCodeResponse

    companion object
}
