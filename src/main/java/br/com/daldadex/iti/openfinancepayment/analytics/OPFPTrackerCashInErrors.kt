/*
 * Builds error-screen analytics State and Action objects by passing the page and feature names
 * unchanged to OPFPBaseAdobeTracker, which orders them feature first, then page.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class OPFPTrackerCashInErrors {
    fun buildErrorState(pageName: String, featureName: String): State = OPFPBaseAdobeTracker.buildState(pageName, featureName)
    fun buildErrorAction(valueKeyId: String, pageName: String, featureName: String): Action = OPFPBaseAdobeTracker.buildAction(valueKeyId, pageName, featureName)
}
