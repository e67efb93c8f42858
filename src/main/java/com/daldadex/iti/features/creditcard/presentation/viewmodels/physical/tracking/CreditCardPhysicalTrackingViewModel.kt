/*
 * Fetches the delivery-tracking status of a physical card through an Rx use case and publishes it
 * as a StateResponse LiveData. loadTrackingStatus sets a loading state when the subscription
 * starts, and then the success or error callback posts the outcome. Errors are split into
 * no-connection, server-error and generic cases. The subscription is kept in the inherited
 * disposables container.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNoConnection
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postServerError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetPhysicalCardTrackingStatusUseCase
import javax.inject.Inject

class CreditCardPhysicalTrackingViewModel @Inject constructor(
    private val getTrackingStatus: GetPhysicalCardTrackingStatusUseCase
): BaseViewModel() {

    private val trackingState = MutableLiveData<StateResponse<TrackingPhysicalCardResponse>>()
    fun getTrackingState(): LiveData<StateResponse<TrackingPhysicalCardResponse>> = trackingState

    fun loadTrackingStatus() {
        // doOnSubscribe assigns .value directly, which LiveData allows only on the main thread, so
        // this chain must be subscribed from the main thread. The result callbacks use post
        // helpers instead.
        val disposable = getTrackingStatus()
            .doOnSubscribe { trackingState.value = StateLoading() }
            .subscribe(
                { showSuccess(it) },
                { showError(it) }
            )

        disposables.add(disposable)
    }

    private fun showSuccess(response: TrackingPhysicalCardResponse) {
        trackingState.postSuccess(response)
    }

    private fun showError(throwable: Throwable) {
        // The branches are checked in order: a no-connection error posts an empty state rather
        // than an error, a server error gets its own state, and anything else falls through to
        // postError.
        when {
            throwable.isNoConnection() -> trackingState.postEmpty()
            throwable.isServerError() -> trackingState.postServerError(throwable)
            else -> trackingState.postError(throwable)
        }
    }
}
