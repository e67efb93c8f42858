/*
 * Rejects a key release as a cold flow: on collection the request goes to simulateReleaseReject,
 * then releaseReject supplies the response, which is emitted unchanged.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.releasekey

import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReleaseKeyRejectUseCase(private val pixKeyRepository: PixKeyRepository) {

    suspend fun rejectRelease(request: ReleaseRequest): Flow<ReleaseKeyResponse> = flow {
        pixKeyRepository.simulateReleaseReject(request)
        // Takes no request, so the request reaches the repository only through the preceding call.
        val response = pixKeyRepository.releaseReject()
        emit(response)
    }

}
