/*
 * Wraps the home fetch in makeRequestFlow, so observers get Loading and then Success with the
 * response, which is null for an empty body. An exception ends the flow.
 */
package br.com.daldadex.iti.mybusiness.data.home

import br.com.daldadex.iti.mybusiness.data.home.remote.response.HomeResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun fetchHome(): Flow<Result<HomeResponse>>
}

class HomeRepositoryImpl(private val dataSource: HomeDataSource) : HomeRepository {
    override fun fetchHome() = makeRequestFlow { dataSource.fetchHome() }
}
