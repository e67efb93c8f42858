/*
 * Loads the contract management summary by posting the request to
 * AfterSalesRepository.getContractManagementSummary. It then converts the
 * SummaryContractManagementLoadingResponse into the SummaryContractManagementLoadingVO from the ui
 * summary loading package.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostSummaryContractManagementLoadingRequest
import br.com.daldadex.iti.feature.data.model.response.SummaryContractManagementLoadingResponse
import br.com.daldadex.iti.feature.domain.mapper.SummaryContractManagementMapper
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.SummaryContractManagementLoadingVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class PostSummaryContractManagementLoadingUseCase(
  private val repository: AfterSalesRepository
) :
  UseCase<SummaryContractManagementLoadingVO, PostSummaryContractManagementLoadingRequest> {

  override fun execute(params: PostSummaryContractManagementLoadingRequest): Single<SummaryContractManagementLoadingVO> {
    // The request is forwarded unchanged, and this use case adds no validation, caching or
    // threading. Scheduling is left to whoever subscribes, and repository or mapper failures
    // arrive as onError.
    return repository.getContractManagementSummary(params)
      .map { response -> mapSummaryContractManagementResponse(response) }
  }

  private fun mapSummaryContractManagementResponse(response: SummaryContractManagementLoadingResponse): SummaryContractManagementLoadingVO {
    return SummaryContractManagementMapper.toLoadingVO(response)
  }

}
