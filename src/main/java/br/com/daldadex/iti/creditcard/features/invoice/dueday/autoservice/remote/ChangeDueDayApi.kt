/*
 * Retrofit declaration of the due-day change call, which the remote source invokes with a request
 * body.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayRequest
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.PUT

@CloudApi(awsType = AwsType.CHARON)
interface ChangeDueDayApi {
    /**
     * Sends the request as the PUT body to the relative path homelink. Being suspend, it returns
     * the parsed body or throws on failure.
     */
    @Operation("iti-creditcard-change-dueday")
    @Mock
    @PUT("homelink")
    suspend fun changeDueDay(@Body body: ChangeDueDayRequest): ChangeDueDayResponse

    companion object {}
}
