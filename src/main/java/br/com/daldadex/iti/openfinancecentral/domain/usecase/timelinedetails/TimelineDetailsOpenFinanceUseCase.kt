/*
 * Passes a timeline detail request straight to the repository.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.timelinedetails

import br.com.daldadex.iti.openfinancecentral.data.repository.TimelineOpenFinanceRepository
import br.com.daldadex.iti.openfinancecentral.data.repository.request.TimelineDetailRequest

class TimelineDetailsOpenFinanceUseCase(
    private val detailsRepository: TimelineOpenFinanceRepository
) {

    /**
     * There is no try/catch here, so repository exceptions reach the caller, and the return type
     * is inferred from details().
     */
    suspend fun fetchTimelineDetails(detailsRequest: TimelineDetailRequest) =
        detailsRepository.details(detailsRequest)
}
