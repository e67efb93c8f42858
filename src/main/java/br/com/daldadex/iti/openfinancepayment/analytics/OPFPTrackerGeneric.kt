/*
 * Exposes the base tracker's State and Action builders as instance methods. Callers must pass
 * explicit feature and page names, since the default feature name is not used here.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class OPFPTrackerGeneric {
    fun buildState(pageName: String, featureName: String): State = OPFPBaseAdobeTracker.buildState(pageName, featureName)
    fun buildAction(valueKeyId: String, pageName: String, featureName: String): Action = OPFPBaseAdobeTracker.buildAction(valueKeyId, pageName, featureName)
}
