package br.com.daldadex.iti.help.tracker

import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** Screens go as page states of their path; clicks as events named by their path. */
object HelpHomeTracker {
    fun screenEvent(path: List<String>): AnalyticsModel = State(path)
    fun screenView(path: List<String>): AnalyticsModel = State(path)
    fun clickEvent(path: List<String>): AnalyticsModel = Event(path.joinToString(":"))
    fun action(path: List<String>): AnalyticsModel = Event(path.joinToString(":"))
}
