/*
 * Exposes error visibility as read-only LiveData and reports screen events to OnboardTracker; both
 * show methods set it to true and nothing here resets it.
 */
package br.com.daldadex.iti.feature.ui.error.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class GenericErrorViewModel(private val onboardTracker: OnboardTracker) : BaseViewModel() {

    private val errorVisible = MutableLiveData<Boolean>()

    fun getErrorVisible(): LiveData<Boolean> = errorVisible

    fun trackScreenView(screen: String) {
        onboardTracker.onboardStarted(screen)
    }

    /**
     * Tracks the skipped step before showing the error; setting value must happen on the main
     * thread.
     */
    fun showErrorAndTrack(screen: String) {
        onboardTracker.onboardStepSkipped(screen)
        errorVisible.value = true
    }

    fun showError() {
        errorVisible.value = true
    }
}
