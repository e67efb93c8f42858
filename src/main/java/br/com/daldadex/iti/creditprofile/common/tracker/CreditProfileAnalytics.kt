package br.com.daldadex.iti.creditprofile.common.tracker

/**
 * The app's analytics, handed in through CreditProfileParams: a page the user reached and an
 * event (a click) on a page, each under the feature's category.
 */
interface CreditProfileAnalytics {
    fun trackPage(category: String, page: String)

    fun trackEvent(event: String, category: String, page: String)
}
