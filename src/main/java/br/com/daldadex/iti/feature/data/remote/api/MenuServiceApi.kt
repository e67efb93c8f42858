package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The menu's server-driven content: the header, and the default and searchable bodies. The body
 * request carries the content tag of the stored body, so the server can answer 304 when it is
 * still current.
 */
interface MenuServiceApi {
    @GET("menu/header")
    suspend fun getMenu(): Response<JsonObject>

    @GET("menu/body")
    suspend fun getMenuBody(@Header(CONTENT_TAG_HEADER) contentTag: String?): Response<MenuBodyResponse>

    companion object {
        const val CONTENT_TAG_HEADER = "x-menu-content-tag"
    }
}
