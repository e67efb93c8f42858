package br.com.daldadex.iti.feature.providers

import java.util.HashMap

/** The host's analytics: screen states and user actions, each with its data. */
interface AttendanceAnalyticsProvider {
    fun trackState(screenName: String, data: HashMap<String, String>)
    fun trackAction(screenName: String, data: HashMap<String, String>)
}
