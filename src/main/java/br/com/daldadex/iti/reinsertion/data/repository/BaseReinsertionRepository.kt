/*
 * Base class for repositories whose implementations supply a dispatcher and wrap calls in
 * makeRequest, so callers receive an Either.
 */
package br.com.daldadex.iti.reinsertion.data.repository

import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.util.extensions.isNetworkException
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal abstract class BaseReinsertionRepository {

    /**
     * Supplied by subclasses. makeRequest switches to it for the whole call, including the catch
     * block.
     */
    abstract val dispatcher: CoroutineDispatcher

    // Runs the request on the dispatcher and turns any thrown error into a Failure.
    suspend fun <R> makeRequest(function: suspend CoroutineScope.() -> Either<Failure, R>): Either<Failure, R> {

        return withContext(dispatcher) {
            try {
                function()
            } catch (throwable: Throwable) {
                Either.Left(throwable.toFailure())
            }
        }
    }

    private fun Throwable.toFailure(): Failure {
        // A network error becomes the connection failure, which keeps no cause. Any other error
        // becomes a BackendFailure that holds the original throwable.
        return when {
            this.isNetworkException() -> Failure.NetworkConnectionFailure
            else -> Failure.BackendFailure(this)
        }
    }
}
