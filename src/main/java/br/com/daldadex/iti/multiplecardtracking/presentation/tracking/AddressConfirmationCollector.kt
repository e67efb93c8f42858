/*
 * Routes each state of the address confirmation flow to the activity. Unlike the address check,
 * Loading opens a loading sheet rather than the light indicator; Error carries its throwable and
 * Success its RequestInProgressBO.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import kotlinx.coroutines.flow.FlowCollector

class AddressConfirmationCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<RequestInProgressBO>> {
    override suspend fun emit(value: Result<RequestInProgressBO>) {
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.showLoadingSheet()
            is Result.Error -> activity.onAddressConfirmationError(value.throwable)
            is Result.Success -> activity.onAddressConfirmationSuccess(value.data)
        }
    }
}
