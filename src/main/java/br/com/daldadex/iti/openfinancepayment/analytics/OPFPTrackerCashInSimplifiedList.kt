/*
 * Builds Action objects for the simplified list by delegating to OPFPBaseAdobeTracker.buildAction
 * with all three names unchanged.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class OPFPTrackerCashInSimplifiedList {
    fun buildSimplifiedListAction(valueKeyId: String, pageName: String, featureName: String): Action = OPFPBaseAdobeTracker.buildAction(valueKeyId, pageName, featureName)
}
