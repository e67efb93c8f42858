/*
 * Declares the Retrofit calls that read and post a contract's payment method through the gateway
 * selected by @CloudApi, each named by its @Operation and flagged @Mock. Both return a Single,
 * which fits AfterSalesDataUtils.callBackendSingle. Both need the device id in the x-device-id
 * header and the contract id as a query parameter.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.data.model.request.PostContractsPaymentRequest
import br.com.daldadex.iti.feature.data.model.response.ContractsPaymentMethodResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@CloudApi(awsType = AwsType.CHARON)
internal interface AfterSalesCloudApi {

    @GET("")
    @Operation(name = "get_v1_contracts_payment_method")
    @Mock
    fun getContractsPaymentMethod(
        @Header("x-device-id") deviceId: String,
        @Query("contractId") contractIdNumber: String
    ): Single<ContractsPaymentMethodResponse>

    /**
     * Parameters come in the order device id, body, contract id, whereas
     * AfterSalesRepository.postContractsPayment takes request, device id, contract id. An
     * implementation must match them by meaning, not by position.
     */
    @POST("")
    @Operation(name = "post_v1_contracts_payment_method")
    @Mock
    fun postContractsPayment(
        @Header("x-device-id") deviceId: String,
        @Body request: PostContractsPaymentRequest,
        @Query("contractId") contractIdNumber: String
    ): Single<ContractsPaymentMethodResponse>

    companion object
}
