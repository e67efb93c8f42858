/*
 * Retrofit interface that fetches the occupation list as a suspending GET on the onbpoint path. It
 * is tagged with operation occupation_list and marked CloudApi and Mock.
 */
package br.com.daldadex.iti.personupdate.data.occupation

import br.com.daldadex.iti.personupdate.data.occupation.model.OccupationDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi
interface OccupationCloudApi {
    @Mock
    @Operation(name = "occupation_list")
    @GET("onbpoint")
    suspend fun fetchOccupationList(): List<OccupationDTO>
}
