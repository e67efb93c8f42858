/*
 * Declares the cloud address lookup as a Retrofit GET on onbpoint tagged with the address
 * operation. The zip code is sent as the zip_code query parameter, and the answer comes as a
 * Single.
 */
package com.daldadex.iti.common.data.address

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.common.domain.address.model.AddressCaronteResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The address cloud service that [AddressRepositoryImpl] calls. */
interface AddressCloudApi {
    @Mock
    @GET("onbpoint")
    @Operation(name = "address")
    fun getAddress(@Query("zip_code") zipCode: String): Single<AddressCaronteResponse>
}
