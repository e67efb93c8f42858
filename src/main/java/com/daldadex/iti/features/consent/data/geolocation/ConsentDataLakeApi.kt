/*
 * One suspend POST to consentlake, tagged postconsentlake; the caller supplies both the query
 * parameters and the record.
 */
package com.daldadex.iti.features.consent.data.geolocation

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentDataLakeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Sends the outcome of a consent or location request to the Data Lake. */
@CloudApi
interface ConsentDataLakeApi {

    /**
     * Returns Response<Unit>, so a failed status arrives as a code, not an exception.
     */
    @Operation(name = "postconsentlake")
    @POST("consentlake")
    suspend fun postConsent(
        @QueryMap queryMap: Map<String, String>,
        @Body consentDataLakeRequest: ConsentDataLakeRequest
    ): Response<Unit>
}
