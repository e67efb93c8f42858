package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SimulateTrackingCustodyCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        // Success carries no data and leads to the address check; Loading marks the button
        // instead of the screen.
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.setButtonLoading(true)
            is Result.Error -> activity.onSimulateTrackingCustodyError(value.throwable)
            is Result.Success -> activity.addStatusWithDamageFlag()
        }
    }
}
