package br.com.daldadex.iti.feature.analytics

/**
 * Turns the loan screens' page views and actions into calls of the host's [LoanOriginationAnalytics]
 * that [analytics] returns.
 */
abstract class LoanOriginationAnalyticsImpl(analytics: LoanOriginationAnalytics) {

    abstract fun analytics(): LoanOriginationAnalytics

    protected fun trackScreenView(section: String, page: String) {
        analytics().trackState(section, page)
    }

    protected fun trackAction(category: String, action: String) {
        analytics().trackEvent(category, action)
    }

    protected fun trackEvent(screen: String) {
        analytics().trackScreen(screen)
    }
}
