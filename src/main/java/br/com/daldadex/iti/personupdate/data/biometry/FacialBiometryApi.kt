/*
 * Retrofit interface whose single suspend call sends a GET to the bioentry endpoint with
 * caller-supplied query parameters and returns a FacialBiometryStatusDTO, tagged as a cloud API
 * operation.
 */
package br.com.daldadex.iti.personupdate.data.biometry

import br.com.daldadex.iti.personupdate.data.biometry.model.FacialBiometryStatusDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi
interface FacialBiometryApi {

    @GET("bioentry")
    @Operation("getbiost")
    suspend fun fetchBiometryStatus(@QueryMap queryMap: Map<String, String>): FacialBiometryStatusDTO

    companion object
}
