package br.com.daldadex.iti.pix.core.domain.usecase

import br.com.daldadex.iti.pix.core.data.repository.PixFlowToggleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads the pix flow toggle and keeps it in secure storage; gives the flag that was kept. */
class FetchAndCachePixFlowToggleUseCase(private val repository: PixFlowToggleRepository) {

    fun execute(): Flow<Boolean> = flow {
        val isPixFlow = repository.load().isPixFlow ?: true
        repository.persist(isPixFlow)
        emit(isPixFlow)
    }
}
