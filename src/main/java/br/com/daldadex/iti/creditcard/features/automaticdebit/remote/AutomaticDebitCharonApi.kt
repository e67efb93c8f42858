/*
 * Describes the suspend endpoint interface for automatic debit on the CHARON cloud setup. It
 * covers enabling automatic debit, notifying a flow step and fetching the current details. All
 * three share one path and differ by operation name.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface AutomaticDebitCharonApi {

    @Operation(name = "iti-creditcard-preferences-automatic-debit-enable")
    @POST("homelink")
    @Mock
    suspend fun enable(): AutomaticDebitResponse

    /**
     * Sends the flow-step notification with the request as the JSON body. It declares no result,
     * so a caller only learns of a failure through a thrown exception.
     */
    @Operation(name = "iti-creditcard-notify-flow-step")
    @POST("homelink")
    @Mock
    suspend fun notifyFlow(@Body complete: NotifyFlowAutomaticDebitMinimumRequest)

    /**
     * This is the only GET call, so it carries no body, and the operation name alone selects the
     * details lookup.
     */
    @Operation(name = "iti-creditcard-preferences-automatic-debit-details")
    @GET("homelink")
    @Mock
    suspend fun getDetails(): AutomaticDebitDetailResponse

    companion object
}
