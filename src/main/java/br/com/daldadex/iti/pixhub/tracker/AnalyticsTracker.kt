package br.com.daldadex.iti.pixhub.tracker

/** Sends the hub's screen and click marks to the app's analytics. */
interface AnalyticsTracker {
    fun trackScreen(vararg funnel: String)
    fun trackAction(vararg funnel: String)
}
