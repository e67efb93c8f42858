package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.response.UserInfoResponse
import retrofit2.http.GET

/** The consent home's service: the user's data groups offered for sharing. */
interface HomeServiceApi {
    @GET("open-banking/consents/user-info")
    suspend fun getUserInfo(): UserInfoResponse
}
