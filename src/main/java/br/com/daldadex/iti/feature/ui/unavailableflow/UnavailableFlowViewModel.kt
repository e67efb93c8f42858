/*
 * Exposes the screen's Close action as read-only LiveData and reports opening and closing to the
 * tracker, both under the same step tag.
 */
package br.com.daldadex.iti.feature.ui.unavailableflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * ViewModel for unavaliable flow screen
 */
internal class UnavailableFlowViewModel(private val onboardTracker: OnboardTracker) : BaseViewModel() {
    private val _action = MutableLiveData<UnavailableFlowAction>()
    val action: LiveData<UnavailableFlowAction> get() = _action

    /**
     * Perform close action
     */
    fun close() {
        // LiveData's value setter must run on the main thread, which holds here because the click
        // listener calls this method.
        _action.value = UnavailableFlowAction.Close
        trackClosed()
    }

    fun trackOpened() = onboardTracker.onboardStarted("checagemdoc:semresponsavel")

    fun trackClosed() = onboardTracker.onboardStepSkipped("checagemdoc:semresponsavel")
}
