/*
 * Routes each state of the tracking status flow to the activity. Loading shows the light loading
 * indicator, Error passes its throwable, Success passes the TrackingStatusBO, and Idle does
 * nothing.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.FlowCollector

class TrackingStatusCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<TrackingStatusBO>> {
    override suspend fun emit(value: Result<TrackingStatusBO>) {
        when (value) {
            is Result.Idle -> Unit
            is Result.Error -> activity.onTrackingStatusError(value.throwable)
            is Result.Success -> activity.onTrackingStatusSuccess(value.data)
            is Result.Loading -> activity.displayLightLoading()
        }
    }
}
