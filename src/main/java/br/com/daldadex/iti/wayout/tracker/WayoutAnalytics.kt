package br.com.daldadex.iti.wayout.tracker

/** The app's analytics, handed in with WayoutParams: a screen shown and an action taken on a screen. */
interface WayoutAnalytics {
    fun trackScreen(pageName: String)
    fun trackAction(pageName: String, action: String)
}
