/*
 * Wraps the repository's limits fetch in a cold flow.
 */
package br.com.daldadex.iti.pixhub.domain.usecase

import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.core.domain.entity.LimitsResponseBO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's pix limits. */
class FetchLimitsUseCase(private val repository: PixKeyRepository) {

    /**
     * Nothing is fetched until the flow is collected, and each collection fetches again; errors
     * reach the collector.
     */
    fun execute(): Flow<LimitsResponseBO> = flow { emit(repository.fetchLimits()) }
}
