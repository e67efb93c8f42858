/*
 * Wraps a suspending call so that its outcome is a hub ResultState. The three errors are injected,
 * and the same instances are returned on every failure.
 */
package br.com.daldadex.iti.feature.data.remote.helper

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultError
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/** A failed connection gives the network error, an HTTP error status the request error, anything else the generic one. */
class OpenBankingHubServiceApiHelperImpl(
    private val errorGeneric: ResultError,
    private val errorNetwork: ResultError,
    private val errorRequest: ResultError
) : OpenBankingHubServiceApiHelper {

    override suspend fun <T> callApi(call: suspend () -> T): ResultState<T> =
        try {
            ResultSuccess(call())
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it is rethrown first; otherwise coroutine
            // cancellation would turn into the generic error.
            throw e
        } catch (e: IOException) {
            errorNetwork
        } catch (e: HttpException) {
            // Retrofit's HttpException is not an IOException, so an error status lands here.
            errorRequest
        } catch (e: Exception) {
            errorGeneric
        }
}
