package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SimulateTrackingCourierCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        // Success carries an empty string, so no data is forwarded; the activity is only told tracking info
        // was requested.
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.displayLightLoading()
            is Result.Error -> activity.onSimulateTrackingCourierError(value.throwable)
            is Result.Success -> activity.onTrackingInfoRequested()
        }
    }
}
