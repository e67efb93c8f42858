package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository

/** Whether the Pix flow is on, as last stored; off when it never was. */
class FetchAndCachePixFlowToggleUseCase(
    private val fetchPixCacheFlowToggleRepository: FetchPixCacheFlowToggleRepository
) {
    suspend fun execute(): Boolean = fetchPixCacheFlowToggleRepository.fetch() ?: false
}
