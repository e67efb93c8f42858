/*
 * Passes the account hub's services request straight through, returning the reply, or null,
 * unchanged for the mapper.
 */
package br.com.daldadex.iti.hubaccount.data.repository.services

import br.com.daldadex.iti.hubaccount.data.api.HubAccountApi
import br.com.daldadex.iti.hubaccount.data.dto.services.ServicesResponse

class ServicesRepository(private val api: HubAccountApi) {
    suspend fun getServices(): ServicesResponse? = api.getServices()
}
