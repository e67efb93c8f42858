/*
 * Builds the loading-screen State with page name Loading and the default feature name.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object OPFPTrackerLoadingPage {
    fun loadingState(): State = OPFPBaseAdobeTracker.buildState("Loading")
}
