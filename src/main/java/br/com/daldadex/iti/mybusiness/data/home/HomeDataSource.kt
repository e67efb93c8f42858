/*
 * Fetches the home payload. The repository depends on the interface, and the network version calls
 * MyBusinessApi through makeRequest, which throws HttpException on an error status.
 */
package br.com.daldadex.iti.mybusiness.data.home

import br.com.daldadex.iti.mybusiness.data.home.remote.response.HomeResponse
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest

interface HomeDataSource {
    suspend fun fetchHome(): HomeResponse?
}

class NetworkHomeDataSource(private val api: MyBusinessApi) : HomeDataSource {
    override suspend fun fetchHome() = makeRequest(api) { fetchHome() }
}
