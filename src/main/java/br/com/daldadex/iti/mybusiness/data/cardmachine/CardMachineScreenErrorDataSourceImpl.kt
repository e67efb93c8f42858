/*
 * Implements that contract over MyBusinessApi by sending the code to fetchDynamicErrorScreen
 * inside makeRequest.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest

class CardMachineScreenErrorDataSourceImpl(private val api: MyBusinessApi) :
    CardMachineScreenErrorDataSource {

    override suspend fun getScreenErrorCode(screenErrorCode: String) =
        makeRequest(api) { fetchDynamicErrorScreen(screenErrorCode) }
}
