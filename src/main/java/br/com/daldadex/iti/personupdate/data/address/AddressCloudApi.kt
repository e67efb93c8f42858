/*
 * Declares a suspending Retrofit GET on the relative path onbpoint, tagged as the address
 * operation and mocked, which returns a nullable AddressCaronteResponse.
 */
package br.com.daldadex.iti.personupdate.data.address

import br.com.daldadex.iti.personupdate.data.address.model.AddressCaronteResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi
interface AddressCloudApi {
    @GET("onbpoint")
    @Operation(name = "address")
    @Mock
    suspend fun getAddress(@QueryMap params: Map<String, @JvmSuppressWildcards String>): AddressCaronteResponse?

    companion object
}
