package br.com.daldadex.iti.feature.analytics

/** The host's analytics as the loan feature sends to it; the app hands its implementation in. */
interface LoanOriginationAnalytics {
    fun trackScreen(screen: String)
    fun trackEvent(category: String, action: String)
    fun trackState(state: String, detail: String)
}
