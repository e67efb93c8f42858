/*
 * Posts a contract cancellation request through AfterSalesRepository.realizeCancellation and
 * returns the result as a CancellationContractVO built by CancellationMapper.responseToVO.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostRealizeCancellationContractRequest
import br.com.daldadex.iti.feature.data.model.response.CancellationResponse
import br.com.daldadex.iti.feature.domain.mapper.CancellationMapper
import br.com.daldadex.iti.feature.ui.cancellation.CancellationContractVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class PostRealizeCancellationContractUseCase(
    private val repository: AfterSalesRepository
) : UseCase<CancellationContractVO, PostRealizeCancellationContractRequest> {

    override fun execute(params: PostRealizeCancellationContractRequest): Single<CancellationContractVO> {
        // The method reference sends each response through mapCancellationResponse. Any error from
        // the repository or the mapper surfaces as the Single's onError, with no retry or fallback
        // here.
        return repository.realizeCancellation(params).map(::mapCancellationResponse)
    }

    private fun mapCancellationResponse(response: CancellationResponse): CancellationContractVO {
        return CancellationMapper.responseToVO(response)
    }

}
