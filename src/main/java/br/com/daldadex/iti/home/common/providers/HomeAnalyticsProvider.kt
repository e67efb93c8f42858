/*
 * Contract for sending page views and actions, each with an optional section, and for exposing
 * Datadog Logger and RumMonitor instances.
 */
package br.com.daldadex.iti.home.common.providers

import com.datadog.android.log.Logger
import com.datadog.android.rum.RumMonitor

interface HomeAnalyticsProvider {
    fun sendPage(pageName: String, sectionName: String? = null)
    fun sendAction(actionName: String, pageName:String, sectionName: String? = null)
    val dataDogLogger: Logger
    val dataDogGlobalRum: RumMonitor
}
