package br.com.daldadex.iti.pix.qrcode.usecase

import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository

/** Whether the new pix flow is on, as the app last stored it; on when it never was stored. */
class PixQrCodeFlowToggleUseCase(private val repository: FetchPixCacheFlowToggleRepository) {

    suspend fun execute(): Boolean = repository.fetch() ?: true
}
