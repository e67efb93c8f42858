package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.response.HomeResponse
import br.com.daldadex.iti.feature.data.remote.response.UserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The consent home's service: the user's data groups offered for sharing. */
interface HomeServiceApi {
    @GET("open-banking/consents/user-info")
    suspend fun getUserInfo(): UserInfoResponse

    @GET("open-banking/consents/home/{contextId}")
    suspend fun getHome(@Path("contextId") contextId: String): HomeResponse
}
