/*
 * Runs a repository call on the dispatcher the subclass supplies. Anything the call throws becomes
 * Either.Left, so callers receive a Failure rather than an exception.
 */
package br.com.daldadex.iti.reinsertionaftersales.data

import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkException
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

abstract class BaseReinsertionAfterSalesRepository {

    abstract val dispatcher: CoroutineDispatcher

    suspend fun <R> makeRequest(function: suspend CoroutineScope.() -> Either<Failure, R>): Either<Failure, R>
            = withContext(dispatcher) {
        runCatching { function() }.getOrElse { throwable ->
            Either.Left(buildFailure(throwable))
        }
    }

    /**
     * Network exceptions become NetworkConnectionFailure, and any other throwable is kept inside
     * BackendFailure.
     */
    private fun buildFailure(e: Throwable): Failure = if (e.isNetworkException()) Failure.NetworkConnectionFailure else Failure.BackendFailure(e)
}
