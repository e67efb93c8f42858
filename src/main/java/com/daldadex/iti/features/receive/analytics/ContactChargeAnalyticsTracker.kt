/*
 * Sends the contact charge flow's button clicks to Adobe. The state name is built once per
 * instance from SECTION and STATE, and each method reports one action named by the section joined
 * to a fixed label.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Clicks of the charge flow (value, confirmation). */
class ContactChargeAnalyticsTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun trackSimpleCharge() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CobrancaSimples"))

    fun trackBatchCharge() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CobrancaEmLote"))

    fun trackConfirmCharge() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:ConfirmarCobranca"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "CobrarContatos"
    }
}
