package com.daldadex.iti.features.recharge

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The recharge screens' pages and clicks, sent through [AdobeTracker] under [RECHARGE_STATE]. The
 * flow's own page and event names are not in the tree: each one is named after its member.
 */
interface RechargeAdobeTracker {

    fun trackAdobeScreen() = AdobeTracker.trackState(RECHARGE_STATE, "RechargeTypeList")

    fun trackRechargeScreen() = AdobeTracker.trackState(RECHARGE_STATE, "CellphoneNumber")

    fun trackScreenView() = AdobeTracker.trackState(RECHARGE_STATE, "ScreenView")

    fun trackScreen(page: String = "SearchContact") = AdobeTracker.trackState(RECHARGE_STATE, page)

    fun trackEvent() = AdobeTracker.trackAction(RECHARGE_STATE, "Event")

    fun trackEvent(event: String) = AdobeTracker.trackAction(RECHARGE_STATE, event)

    fun trackError(error: String) = AdobeTracker.trackAction(RECHARGE_ERROR_STATE, error)

    fun trackClose() = AdobeTracker.trackAction(RECHARGE_STATE, "Close")

    fun trackAction() = AdobeTracker.trackAction(RECHARGE_STATE, "LimitsInfo")

    fun trackLimitsInfoClick() = AdobeTracker.trackAction(RECHARGE_STATE, "LimitsInfoClick")

    fun trackAllowClick() = AdobeTracker.trackAction(RECHARGE_STATE, "AllowContactsClick")

    companion object {
        const val RECHARGE_STATE = "Recarga"
        const val RECHARGE_ERROR_STATE = "Recarga:Erro"
    }
}
