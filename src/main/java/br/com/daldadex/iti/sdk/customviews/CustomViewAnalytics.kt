package br.com.daldadex.iti.sdk.customviews

import java.util.HashMap

/**
 * Analytics the custom views track with; the app hands in its implementation through InitCustomViews.init.
 * The screen, state and action calls go through the event calls the implementation writes.
 */
interface CustomViewAnalytics {
    fun trackEventWithFields(
        component: String,
        name: String,
        linkType: String?,
        contextIdentifier: String?,
        source: String?
    )

    fun getAnalyticsId(name: String): String

    fun trackEventWithMap(prefix: String, name: String?, fields: HashMap<String, Any>)

    fun trackEvent(sectionName: String, pageName: String) =
        trackEventWithFields(sectionName, pageName, null, null, null)

    fun trackScreen(sectionName: String, pageName: String) =
        trackEventWithMap(sectionName, pageName, HashMap())

    fun trackState(screenName: String, eventName: String) =
        trackEventWithMap(screenName, eventName, HashMap())

    fun trackAction(screenName: String, actionName: String) =
        trackEventWithFields(screenName, actionName, null, null, null)

    fun formatActionName(actionName: String): String = getAnalyticsId(actionName)

    fun buildAction(actionInfo: String): String = getAnalyticsId(actionInfo)
}
