package br.com.daldadex.iti.creditprofile.common.tracker

/**
 * Base of the screens' trackers: each sends its pages and events through the app's analytics.
 */
abstract class CreditProfileTracker(
    protected val creditProfileAnalytics: CreditProfileAnalytics
)
