/*
 * Reports the pending-analysis screen to the onboarding tracker under the step name "EmAnalise",
 * with a start event when it is shown and a skip event when it is closed.
 */
package br.com.daldadex.iti.feature.ui.wayout.pendinganalysis

import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class PendingAnalysisViewModel(
    private val onboardTracker: OnboardTracker
) : BaseViewModel() {

    fun trackPendingAnalysisView() {
        onboardTracker.onboardStarted("EmAnalise")
    }

    fun trackPendingAnalysisExit() {
        onboardTracker.onboardStepSkipped("EmAnalise")
    }
}
