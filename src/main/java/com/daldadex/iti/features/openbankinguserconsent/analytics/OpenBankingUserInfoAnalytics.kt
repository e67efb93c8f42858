/*
 * Default methods send screen states, actions and event codes to the AdobeTracker singleton, so an
 * implementing class gets the tracking without writing code. Three methods build the same two-part
 * screen name.
 */
package com.daldadex.iti.features.openbankinguserconsent.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface OpenBankingUserInfoAnalytics {

    fun trackDataSelection() {
        AdobeTracker.instance.trackState(
            AdobeTracker.instance.screenName("OpenBanking", "SelecaoDados")
        )
        // Runs after the state is tracked, so one call records both.
        AdobeTracker.instance.trackEvent(CLICK_VIEW_MORE)
    }

    fun trackDataSelectionAction(actionInfo: String) {
        AdobeTracker.instance.trackAction(
            AdobeTracker.instance.screenName("OpenBanking", "SelecaoDados"),
            AdobeTracker.instance.setInfo(actionInfo)
        )
        // Sent whatever actionInfo holds.
        AdobeTracker.instance.trackEvent(ACTION_CONTINUE_AND_SHARE_DATA)
    }

    /**
     * Sends only the confirm event code, with no screen name or action.
     */
    fun trackEvent() {
        AdobeTracker.instance.trackEvent(CLICK_CONFIRM)
    }

    /**
     * Fixed info value and no event code, unlike trackDataSelectionAction.
     */
    fun trackConfirmData() {
        AdobeTracker.instance.trackAction(
            AdobeTracker.instance.screenName("OpenBanking", "SelecaoDados"),
            AdobeTracker.instance.setInfo("ConfirmarDados")
        )
    }

    companion object {
        private const val CLICK_VIEW_MORE = "4p0o4m"
        private const val ACTION_CONTINUE_AND_SHARE_DATA = "bah5so"
        private const val CLICK_CONFIRM = "6g7phm"
    }
}
