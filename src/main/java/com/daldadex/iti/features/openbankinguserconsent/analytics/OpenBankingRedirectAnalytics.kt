package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Screen views of the redirect to the institution (in the app's browser and back).
 */
interface OpenBankingRedirectAnalytics {

    fun trackOpenBankingRedirect() = AdobeTracker.trackState("OpenBanking", "Redirecionamento")

    fun trackRedirectAnalytics() = AdobeTracker.trackState("OpenBanking", "RedirecionamentoInstituicao")
}
