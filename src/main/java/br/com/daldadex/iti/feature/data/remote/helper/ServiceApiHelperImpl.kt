/*
 * Follows the same flow as the hub helper, but produces the consent layer's ResultState. Each
 * failure builds a fresh ServerErrorMessage from the factory by error type.
 */
package br.com.daldadex.iti.feature.data.remote.helper

import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/** A failed connection is a network error, an HTTP error status a request error, anything else generic. */
class ServiceApiHelperImpl(
    private val errorFactory: CustomServerErrorBOFactory
) : ServiceApiHelper {

    override suspend fun <T> safeCall(call: suspend () -> T): ResultState<T> =
        try {
            ResultSuccess(call())
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the caller instead of being reported
            // as a generic error.
            throw e
        } catch (e: IOException) {
            // Connection failures give NETWORK, whose factory error is the only one with the plane
            // image.
            ResultError(errorFactory.getServerErrorMessage(CustomErrorType.NETWORK))
        } catch (e: HttpException) {
            ResultError(errorFactory.getServerErrorMessage(CustomErrorType.REQUEST_ERROR))
        } catch (e: Exception) {
            // Any other exception thrown by the call ends as GENERIC_ERROR.
            ResultError(errorFactory.getServerErrorMessage(CustomErrorType.GENERIC_ERROR))
        }
}
