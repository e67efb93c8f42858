package br.com.daldadex.iti.hub.data.api

import br.com.daldadex.iti.hub.data.dto.HubFlowDTO
import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The engagement service: a hub flow by its name, and the iti world screen.
 */
interface HubApi {

    @GET("engagement/hub/{flowName}")
    suspend fun getHubFlow(
        @Path("flowName") flowName: String,
        @Header("sessionId") sessionId: String
    ): HubFlowDTO

    @GET("engagement/iti-world")
    suspend fun getItiWorld(@Header("sessionId") sessionId: String): JsonElement
}
