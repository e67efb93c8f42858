package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Page and clicks of the consent home (V1 and V2). Every method has a body, so the screens that implement it track without overriding anything.
 */
interface OpenBankingConsentHomeAnalytics {

    fun tagConsentHomeReady() = AdobeTracker.trackState("OpenBanking", "HomeConsentimento")

    fun tagDeadlineClick() = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "HomeConsentimento"), "Prazo")

    fun trackBottomButtonClick() = AdobeTracker.trackAction(AdobeTracker.buildStateName("OpenBanking", "HomeConsentimento"), "Continuar")
}
