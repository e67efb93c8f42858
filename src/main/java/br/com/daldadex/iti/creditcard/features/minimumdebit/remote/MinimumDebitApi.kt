/*
 * Declares three suspend calls: read the minimum debit detail, enable it and disable it. All three
 * use the same "homelink" path and differ only in their Operation value.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.remote

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface MinimumDebitApi {

    @Mock
    @Operation("iti-creditcard-preferences-minimum-debit-details")
    @GET("homelink")
    suspend fun getDetails(): MinimumDebitDetailResponse

    /**
     * Because this returns Unit, any response body is dropped, and a failure shows up only as an
     * exception from the call.
     */
    @Mock
    @Operation("iti-creditcard-preferences-minimum-debit-enable")
    @POST("homelink")
    suspend fun enable()

    @Mock
    @Operation("iti-creditcard-preferences-minimum-debit-disable")
    @POST("homelink")
    suspend fun disable()

    companion object
}
