/*
 * Connects an address screen to an AddressFlow for navigation and data, and to an OnboardTracker
 * for analytics. loadAddress publishes the flow's current address through LiveData, startFlow
 * prepares and then opens the flow, and goBack and continueFlow move within it. Each tracking
 * method passes its screen string to exactly one tracker event.
 */
package br.com.daldadex.iti.feature.ui.address.enriched

import android.content.Context
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.feature.ui.address.AddressFlow
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

class EnrichedAddressViewModel(
    private val addressFlow: AddressFlow,
    private val onboardTracker: OnboardTracker
) : BaseViewModel() {

    /**
     * Holds no value until loadAddress runs, so observers receive nothing before that.
     */
    val addressLiveData = MutableLiveData<EnrichedAddressVO>()

    fun trackScreenView(screen: String) {
        onboardTracker.onboardStarted(screen)
    }

    fun trackButtonClick(screen: String) {
        onboardTracker.onboardFieldFilled(screen)
    }

    fun trackFieldError(screen: String) {
        onboardTracker.onboardStepViewed(screen)
    }

    fun trackNavigation(screen: String) {
        onboardTracker.onboardFinished(screen)
    }

    fun trackAction(screen: String) {
        onboardTracker.onboardStepSkipped(screen)
    }

    fun loadAddress() {
        // setValue must run on the main thread and notifies observers even when the address has
        // not changed.
        addressLiveData.value = addressFlow.address()
    }

    fun startFlow(context: Context) {
        addressFlow.prepare()
        addressFlow.open(context)
    }

    fun goBack() {
        addressFlow.back()
    }

    fun continueFlow(context: Context) {
        addressFlow.proceed(context)
    }
}
