package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.response.homecentral.HomeCentralResponse
import retrofit2.http.GET

/** The open banking hub's service: the content of its home. */
interface HomeCentralServiceApi {
    @GET("open-banking/hub/home")
    suspend fun getHomeCentral(): HomeCentralResponse
}
