/*
 * Declares the paged timeline request: offset and limit go as query parameters on GET timeline,
 * and the answer comes back as an RxJava Single.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote

import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

@CloudApi(awsType = AwsType.CHARON)
interface InvoiceTimelineApi {

    /**
     * No scheduler is set here; the use case subscribes the call on io.
     */
    @Operation(name = "iti-creditcard-get-timeline")
    @GET("timeline")
    fun getTimeline(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<TimelineResponse>
}
