/*
 * Runs the accept side of a key release as a cold flow, so repository calls happen only when it is
 * collected, once per collection. The request goes to simulateReleaseAccept, then releaseAccept,
 * which takes no argument, supplies the key used for a detail lookup, and one result joins key,
 * type and details.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.releasekey

import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.data.dto.AcceptKeyReleaseResult
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.mapper.toPixKeyInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReleaseKeyAcceptUseCase(private val pixKeyRepository: PixKeyRepository) {

    suspend fun acceptRelease(request: ReleaseRequest): Flow<AcceptKeyReleaseResult> = flow {

        pixKeyRepository.simulateReleaseAccept(request)

        val response = pixKeyRepository.releaseAccept()

        val pixKeyInfo = fetchKeyInfo(response)

        // Emitted once; an exception from either earlier repository call ends the flow with
        // nothing emitted, since only the lookup is guarded.
        emit(
            AcceptKeyReleaseResult(
                key = response.key,
                keyType = response.keyType,
                pixKeyInfo = pixKeyInfo
            )
        )
    }

    // Falls back to the data carried by the release response when the lookup fails.
    private suspend fun fetchKeyInfo(response: ReleaseKeyResponse): PixKeyInfo? =
        try {
            pixKeyRepository.findKeyByName(response.key)
        } catch (e: Exception) {
            response.toPixKeyInfo()
        }
}
