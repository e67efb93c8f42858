/*
 * Asks AfterSalesRepository.checkOverdueEligibility about the given request and converts the
 * OverdueEligibilityResponse into an OverduePaymentLoadingVO through
 * OverduePaymentLoadingMapper.toLoadingVO.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostOverdueEligibilityRequest
import br.com.daldadex.iti.feature.data.model.response.OverdueEligibilityResponse
import br.com.daldadex.iti.feature.domain.mapper.OverduePaymentLoadingMapper
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentLoadingVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class PostOverdueUseCase(private val repository: AfterSalesRepository) :
  UseCase<OverduePaymentLoadingVO, PostOverdueEligibilityRequest> {

  override fun execute(params: PostOverdueEligibilityRequest): Single<OverduePaymentLoadingVO> {
    // The mapping runs once for the single emitted response. A failure from the repository or an
    // exception from the mapper both end the stream with onError.
    return repository.checkOverdueEligibility(params)
      .map { response -> mapOverdueEligibilityResponse(response) }
  }

  private fun mapOverdueEligibilityResponse(response: OverdueEligibilityResponse): OverduePaymentLoadingVO {
    return OverduePaymentLoadingMapper.toLoadingVO(response)
  }

}
