/*
 * Routes each state of the request-in-progress flow to the activity. Loading puts the button into
 * its loading state instead of the whole screen, Error and Success go to dedicated handlers, and
 * Idle is ignored.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import kotlinx.coroutines.flow.FlowCollector

class RequestInProgressStatusCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<RequestInProgressBO>> {
    override suspend fun emit(value: Result<RequestInProgressBO>) {
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.setButtonLoading(true)
            is Result.Error -> activity.onRequestInProgressError(value.throwable)
            is Result.Success -> activity.handleRequestInProgress(value.data)
        }
    }
}
