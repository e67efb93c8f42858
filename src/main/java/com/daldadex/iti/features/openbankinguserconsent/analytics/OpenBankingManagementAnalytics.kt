package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Screen views of the consent management: the management home and the terminate-sharing sheet.
 */
interface OpenBankingManagementAnalytics {

    fun trackScreenView() = AdobeTracker.trackState("OpenBanking", "GestaoConsentimentos")

    fun trackAnalytics() = AdobeTracker.trackState("OpenBanking", "EncerrarCompartilhamento")
}
