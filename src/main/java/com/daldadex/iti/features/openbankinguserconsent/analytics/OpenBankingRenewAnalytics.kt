package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Clicks of the all-ready screens after a consent renewal. Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingRenewAnalytics {

    fun trackRenewNewConsentClick() = trackRenew("NovoCompartilhamento")

    fun trackRenewGoToClick() = trackRenew("IrParaConsentimento")

    fun trackRenewCloseClick() = trackRenew("Fechar")

    fun trackRenewReceiptClick() = trackRenew("Comprovante")

    private fun trackRenew(click: String) = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "RenovacaoPronta"), click)
}
