/*
 * Exposes the repository's pix lookup as a single-value flow for callers to collect.
 */
package br.com.daldadex.iti.setup.domain.pix.usecase

import br.com.daldadex.iti.setup.domain.pix.model.PixBO
import br.com.daldadex.iti.setup.domain.setupcustom.contract.SetupCustomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FetchPixUseCase(
    private val repository: SetupCustomRepository
) {
    suspend fun fetchPix(): Flow<PixBO> {
        // This is a cold flow, so getPix runs only when the flow is collected, once per collector,
        // and its exceptions surface there.
        return flow {
            val response = repository.getPix()
            emit(response)
        }
    }
}
