/*
 * Holds the rejection flag for the fraud error screen and sends tracker events under the fixed
 * step name ReprovadoFraude.
 */
package br.com.daldadex.iti.feature.ui.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class FraudErrorViewModel(private val onboardTracker: OnboardTracker) : BaseViewModel() {

    val rejected: LiveData<Boolean> get() = _rejected
    private val _rejected = MutableLiveData<Boolean>()

    fun trackScreenView() {
        onboardTracker.onboardStarted("ReprovadoFraude")
    }

    fun confirmFraudRejection() {
        onboardTracker.onboardStepSkipped("ReprovadoFraude")
        _rejected.value = true
    }

    /**
     * Sets the flag without the skipped-step event, so back presses are not tracked.
     */
    fun markFraudRejected() {
        _rejected.value = true
    }
}
