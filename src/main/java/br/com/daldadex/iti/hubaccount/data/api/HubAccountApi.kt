package br.com.daldadex.iti.hubaccount.data.api

import br.com.daldadex.iti.hubaccount.data.dto.services.ServicesResponse
import retrofit2.http.GET

/**
 * The account hub's service: the block of services the account offers.
 */
interface HubAccountApi {

    @GET("hub-account/services")
    suspend fun getServices(): ServicesResponse?
}
