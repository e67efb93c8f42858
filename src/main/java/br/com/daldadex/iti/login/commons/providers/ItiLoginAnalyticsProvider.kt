/*
 * Contract for reporting analytics: screen views need the current activity, while events need only
 * attributes and a name.
 */
package br.com.daldadex.iti.login.commons.providers

import android.app.Activity
import android.os.Bundle

interface ItiLoginAnalyticsProvider {
    fun trackScreen(activity: Activity, attrs: Bundle, screenName: String)
    fun trackEvent(attrs: Bundle, eventName: String)
}
