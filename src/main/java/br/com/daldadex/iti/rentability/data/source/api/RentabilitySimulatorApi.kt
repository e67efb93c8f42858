/*
 * Retrofit interface with one suspending GET on the "incolink" path, which returns a
 * RentabilitySimulatorResponse.
 */
package br.com.daldadex.iti.rentability.data.source.api

import br.com.daldadex.iti.rentability.data.dto.response.RentabilitySimulatorResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface RentabilitySimulatorApi {

    /**
     * This Operation name differs from RentabilityApi's "bffhub", while both share the same GET
     * path.
     */
    @Operation(name = "incosimx")
    @GET("incolink")
    @Mock
    suspend fun fetchSimulatorRentability(): RentabilitySimulatorResponse

    /**
     * An empty companion object makes it possible to declare extensions on
     * RentabilitySimulatorApi.Companion.
     */
    companion object
}
