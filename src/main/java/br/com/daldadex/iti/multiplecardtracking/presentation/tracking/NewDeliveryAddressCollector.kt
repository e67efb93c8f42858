/*
 * Passes only successful new delivery address results to the activity.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import kotlinx.coroutines.flow.FlowCollector

class NewDeliveryAddressCollector(
    private val activity: TrackingStatusActivity
) : FlowCollector<Result<CheckAddressBO>> {
    override suspend fun emit(value: Result<CheckAddressBO>) {
        // Idle, Loading and Error are dropped, so this flow shows no loading indicator and reports
        // no failure from here.
        if (value is Result.Success) {
            activity.handleNewDeliveryAddress(value.data)
        }
    }
}
