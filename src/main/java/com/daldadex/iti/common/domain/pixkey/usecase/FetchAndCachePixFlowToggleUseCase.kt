package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository

/** Loads the Pix flow toggle from the backend and keeps it; gives the flag that was kept. */
class FetchAndCachePixFlowToggleUseCase(
    private val fetchPixFlowToggleRepository: FetchPixFlowToggleRepository,
    private val persistPixFlowToggleRepository: PersistPixFlowToggleRepository
) {
    suspend fun execute(): Boolean {
        val isPixFlow = fetchPixFlowToggleRepository.fetch()
        persistPixFlowToggleRepository.persist(isPixFlow)
        return isPixFlow
    }
}
