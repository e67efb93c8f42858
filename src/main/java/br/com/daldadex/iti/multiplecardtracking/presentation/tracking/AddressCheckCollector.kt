/*
 * Routes each state of an address check flow to the screen. Loading shows the light loading
 * indicator, Error and Success go to the activity's handlers, and Idle draws nothing.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import kotlinx.coroutines.flow.FlowCollector

class AddressCheckCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<CheckAddressBO>> {
    override suspend fun emit(value: Result<CheckAddressBO>) {
        when (value) {
            is Result.Idle -> Unit
            is Result.Loading -> activity.displayLightLoading()
            is Result.Error -> activity.onAddressCheckError(value.throwable)
            is Result.Success -> activity.handleAddressCheck(value.data)
        }
    }
}
