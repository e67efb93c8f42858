package br.com.daldadex.iti.feature.analytics

/** What the hub home tracks: its page view and the clicks on its header, card, footer and routes. */
interface OpenBankingHubAnalytics {
    fun trackScreenView()
    fun trackHeaderRightIconClick()
    fun trackHorizontalCardClick()
    fun trackFooterClick()
    fun trackPrimaryRouteClick()
    fun trackSecondaryRouteClick()
}
