package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Clicks of the all-ready (consent sent / renewed) screens. Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingAllReadyAnalytics {

    fun trackNewConsentClick() = track("NovoCompartilhamento")

    fun trackGoToClick() = track("IrParaInstituicao")

    fun trackGoToConsentClick() = track("IrParaConsentimento")

    fun trackCloseClick() = track("Fechar")

    fun trackReceiptClick() = track("Comprovante")

    private fun track(click: String) = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "TudoPronto"), click)
}
