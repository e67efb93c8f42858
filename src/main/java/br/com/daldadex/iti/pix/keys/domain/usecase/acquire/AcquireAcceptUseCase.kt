/*
 * Accepts an acquire in three ordered steps: simulate with the request, accept, then wait and look
 * up the resulting key by name. Backend errors become cancelled, key-limit or generic failures,
 * and any other error becomes a generic failure.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.acquire

import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.response.claim.AcquireResponse
import br.com.daldadex.iti.pix.keys.data.error.CreateKeyResponseError
import br.com.daldadex.iti.pix.keys.data.mapper.CreateKeyResponseErrorMapper
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.extensions.isCancellation
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.sdk.android.core.exception.BackendException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class AcquireAcceptUseCase(private val repository: PixKeyRepository) {
    /**
     * Every exception from the request, the wait or the fetch is returned as a failed result, except
     * coroutine cancellation, which is rethrown.
     */
    suspend fun execute(request: AcquireRequest): AcquireAcceptResult {
        return try {
            repository.simulateAcquireAccept(request)
            // The accept call takes no arguments and runs only after the simulation returns
            // without throwing.
            val response = repository.acquireAccept()
            fetchKeyInfo(response)
        } catch (exception: BackendException) {
            when {
                // Cancellation is checked before the error mapper, so a cancelled backend error
                // never reaches the key-limit or generic branches.
                exception.isCancellation() -> AcquireAcceptResult.Failed.Cancelled
                else -> when (CreateKeyResponseErrorMapper.map(exception)) {
                    CreateKeyResponseError.MAX_KEY_CREATED_LIMIT_REACHED -> AcquireAcceptResult.Failed.KeyLimitReached
                    else -> AcquireAcceptResult.Failed.GenericError(exception)
                }
            }
        } catch (throwable: Throwable) {
            // Without this check, a cancelled coroutine would carry on as if it had produced a
            // GenericError.
            if (throwable is CancellationException) throw throwable
            AcquireAcceptResult.Failed.GenericError(throwable)
        }
    }

    private suspend fun fetchKeyInfo(response: AcquireResponse): AcquireAcceptResult {
        // Wait the configured delay before fetching the key info
        delay(PixMyKeys.delayMillis())
        // A failure in this lookup is caught by execute, so a failed result can come back even
        // after the accept call succeeded.
        val keyInfo = repository.findKeyByName(response.key)
        return AcquireAcceptResult.Success(keyInfo)
    }
}
