package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Page and clicks of the consent deadline choice (the deadline screen, its dialog and its month list). Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingDeadlineAnalytics {

    fun trackScreenView() = AdobeTracker.trackState(SECTION, "Prazo")

    fun trackButtonClick() = AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, "Prazo"), "Continuar")

    fun trackDeadlineInteraction() = AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, "Prazo"), "SelecionarPrazo")

    /** The deadline label chosen in the month list. */
    fun String.trackEvent() = AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, "Prazo"), this)

    private companion object {
        const val SECTION = "OpenBanking"
    }
}
