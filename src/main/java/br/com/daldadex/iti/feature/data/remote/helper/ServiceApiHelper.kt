package br.com.daldadex.iti.feature.data.remote.helper

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState

/** Runs a call of the consent services and gives its outcome as a [ResultState]. */
interface ServiceApiHelper {
    suspend fun <T> safeCall(call: suspend () -> T): ResultState<T>
}
