package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Page and clicks of the financial institution choice. Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingFinancialInstitutionAnalytics {

    fun trackScreenView() = AdobeTracker.trackState("OpenBanking", "Instituicoes")

    fun trackContinueAction() = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "Instituicoes"), "Continuar")
}
