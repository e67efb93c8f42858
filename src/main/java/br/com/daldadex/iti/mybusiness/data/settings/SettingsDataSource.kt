/*
 * Data source of the business data call. The interface exposes one suspend fetch whose nullable
 * answer is part of the contract, and the network implementation hands that fetch to makeRequest
 * along with the api.
 */
package br.com.daldadex.iti.mybusiness.data.settings

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.settings.remote.response.SettingsDataResponse

interface SettingsDataSource {
    suspend fun fetchBusinessData(): SettingsDataResponse?
}

class NetworkSettingsDataSource(private val api: MyBusinessApi) : SettingsDataSource {
    override suspend fun fetchBusinessData() = makeRequest(api) { fetchBusinessData() }
}
