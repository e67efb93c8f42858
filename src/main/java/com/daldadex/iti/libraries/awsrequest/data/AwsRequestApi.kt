/*
 * Retrofit definition for fetching an onboarding toggle by name.
 */
package com.daldadex.iti.libraries.awsrequest.data

import br.com.daldadex.iti.network.AwsHeaderBuilder
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path

@CloudApi(awsType = AwsType.UNPROTECTED)
interface AwsRequestApi {
    @Mock
    @Headers("CUSTOM_TIMEOUT:3000")
    @GET("/onboarding/toggle/{toggle}")
    fun getToggle(
        @Path("toggle") toggle: String,
        @HeaderMap headers: Map<String, String> = AwsHeaderBuilder.buildHeaders()
    ): Single<ToggleResponse>

    companion object
}
