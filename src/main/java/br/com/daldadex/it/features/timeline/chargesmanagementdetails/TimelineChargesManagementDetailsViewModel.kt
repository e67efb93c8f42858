/*
 * Starts a charge cancellation by passing its LiveData and the cancel item to the timeline details
 * use case, and exposes that LiveData so a screen can observe the result.
 */
package br.com.daldadex.it.features.timeline.chargesmanagementdetails

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel

class TimelineChargesManagementDetailsViewModel(
    private val timelineDetailsUseCase: TimeLineDetailsUseCase
) : BaseViewModel() {

    private val cancelChargeState = MutableLiveData<StateResponse<Any>>()

    fun getCancelChargeState(): MutableLiveData<StateResponse<Any>> {
        return cancelChargeState
    }

    fun cancelCharge(timelineItemCancelCharge: TimelineItemDetailsCancelCharge) {
        // The returned subscription is kept in the inherited disposables collection with the
        // ViewModel's other subscriptions.
        disposables.add(timelineDetailsUseCase.requestCancelCharge(
            cancelChargeState,
            timelineItemCancelCharge
        ))
    }
}
