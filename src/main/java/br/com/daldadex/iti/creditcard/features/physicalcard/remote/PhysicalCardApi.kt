/*
 * Retrofit definition of the physical card call: a suspend GET on the relative path homelink,
 * whose body becomes a PhysicalCardResponse. The taxes and solicitation calls use the same path
 * and differ only in their Operation name.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.remote

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface PhysicalCardApi {

    @Mock
    @Operation(name = "iti-creditcard-get-physical-card")
    @GET("homelink")
    suspend fun fetchPhysicalCard(): PhysicalCardResponse
}
