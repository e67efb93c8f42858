package com.daldadex.iti.features.prepaid.analytics

import android.util.Log

/**
 * Stand-in for the prepaid screens' analytics tracker (the analytics SDK is not rebuilt): each
 * call only logs the event's name.
 */
class PrepaidAnalytics {

    private var trackingEnabled = true

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    fun trackScreenView() = log("screen_view")

    fun trackError(errorCode: String?) = log("error:$errorCode")

    fun trackSystemError() = log("system_error")

    fun systemError(state: String? = null) = log("system_error:$state")

    fun redesign() = log("unlock_card")

    fun close() = log("close")

    fun trackOption(option: String) = log("option:$option")

    fun trackQuestionOpened(position: Int) = log("question:$position")

    fun passwordConfirmationBuy() = log("password_confirmation")

    private fun log(event: String) {
        if (trackingEnabled) Log.d("PrepaidAnalytics", event)
    }
}
