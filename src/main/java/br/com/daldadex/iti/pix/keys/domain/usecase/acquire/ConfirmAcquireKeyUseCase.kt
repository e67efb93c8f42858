/*
 * Confirms an acquire, waits the configured delay, then returns the key info found by the key name
 * in the confirmation response. No errors are caught here, so exceptions from any step reach the
 * caller.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.acquire

import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import kotlinx.coroutines.delay

class ConfirmAcquireKeyUseCase(private val repository: PixKeyRepository) {

    suspend fun confirmAcquire(request: AcquireRequest): PixKeyInfo {
        // If confirmation throws, neither the delay nor the lookup happens.
        val response = repository.confirmAcquireKey(request)

        // Wait the configured delay before fetching the key info
        delay(PixMyKeys.delayMillis())

        // Retrieve recently acquired key information
        return repository.findKeyByName(response.key)
    }

}
