package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository

/** Whether the pix flow is on, as last stored (null when it never was). */
class FetchPixFlowCacheToggleUseCase(
    private val fetchPixCacheFlowToggleRepository: FetchPixCacheFlowToggleRepository
) {
    suspend fun getToggleState(): Boolean? = fetchPixCacheFlowToggleRepository.fetch()
}
