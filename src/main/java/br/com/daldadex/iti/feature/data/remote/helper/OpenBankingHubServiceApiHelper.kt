package br.com.daldadex.iti.feature.data.remote.helper

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState

/** Runs a call of the hub's services and gives its outcome as a [ResultState]. */
interface OpenBankingHubServiceApiHelper {
    suspend fun <T> callApi(call: suspend () -> T): ResultState<T>
}
