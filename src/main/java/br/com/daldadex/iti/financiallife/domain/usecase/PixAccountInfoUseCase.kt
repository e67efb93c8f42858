/*
 * Fetches Pix account info by forwarding a PixNegativeInsightRequest to the repository's
 * fetchPixAccountInfo in a suspend call, leaving the request unchanged.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.model.request.PixNegativeInsightRequest
import br.com.daldadex.iti.financiallife.data.repository.PixAccountInfoRepository

class PixAccountInfoUseCase(private val pixAccountInfoRepository: PixAccountInfoRepository) {
    suspend fun getPixAccountInfo(request: PixNegativeInsightRequest) =
        pixAccountInfoRepository.fetchPixAccountInfo(request)
}
