package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Clicks of the data-and-deadline summary screen. Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingInfoAndDeadlineAnalytics {

    fun tagInfoAndDeadlineEditInfo() = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "DadosEPrazo"), "EditarDados")

    fun tagInfoAndDeadlineSendConsent() = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "DadosEPrazo"), "EnviarConsentimento")
}
