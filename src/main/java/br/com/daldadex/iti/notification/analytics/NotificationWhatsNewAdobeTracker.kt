/*
 * Both screen methods log the same SCREEN_VIEW event, and the three click methods differ only in
 * their button value, so each call logs exactly one Firebase event.
 */
package br.com.daldadex.iti.notification.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tracks the in-app notification (what's new) and the feature-toggle screens: a screen view under
 * the notification's tracker name, and a click event per button.
 */
class NotificationWhatsNewAdobeTracker(private val context: Context) {

    /**
     * Created on the first logged event, so building the tracker does not touch Firebase.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun trackScreen(trackerName: String) = logScreen(trackerName)

    fun trackFeature(featureName: String) = logScreen(featureName)

    fun trackPrimaryButtonClick(trackerName: String) = logClick(trackerName, PRIMARY_BUTTON)

    fun trackSecondaryButtonClick(trackerName: String) = logClick(trackerName, SECONDARY_BUTTON)

    fun trackCloseClick(trackerName: String) = logClick(trackerName, CLOSE_BUTTON)

    private fun logScreen(screenName: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /**
     * A click event carries the screen and the button; trackCloseClick("home"), for example, logs
     * "click" with "home" under SCREEN_NAME and "close" under "button".
     */
    private fun logClick(screenName: String, button: String) {
        analytics.logEvent(CLICK_EVENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(BUTTON_PARAM, button)
        })
    }

    private companion object {
        const val CLICK_EVENT = "click"
        const val BUTTON_PARAM = "button"
        const val PRIMARY_BUTTON = "primary"
        const val SECONDARY_BUTTON = "secondary"
        const val CLOSE_BUTTON = "close"
    }
}
