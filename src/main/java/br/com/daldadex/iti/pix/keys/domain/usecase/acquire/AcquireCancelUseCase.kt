/*
 * Wraps the acquire-cancel call in a cold flow, so the repository is called once per collection
 * and never before collection.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.acquire

import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import kotlinx.coroutines.flow.flow

class AcquireCancelUseCase constructor(
    private val pixKeyRepository: PixKeyRepository,
) {

    suspend fun acquireFlow(request: AcquireRequest) = flow {
        emit(pixKeyRepository.acquireCancel(request))
    }

}
