/*
 * Declares three no-argument tracking callbacks: screen shown, confirmed and cancelled.
 */
package br.com.daldadex.iti.cardonfile.analytics

interface HelpContextualizedAnalytics {
    fun trackScreenShown()

    fun trackConfirmed()

    fun trackCancelled()
}
