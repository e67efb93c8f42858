package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SimulateTrackingCustodyCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Success has no payload and triggers a tracking status reload; Loading marks the button
        // instead of the screen.
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.setButtonLoading(true)
            is Result.Error -> activity.onSimulateTrackingCustodyError(value.throwable)
            is Result.Success -> activity.reloadTrackingStatus()
        }
    }
}
