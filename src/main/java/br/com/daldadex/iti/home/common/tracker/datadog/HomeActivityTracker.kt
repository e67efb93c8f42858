/*
 * Tracks home activity events: deeplink redirects, review display and service startup.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

interface HomeActivityTracker {
    fun trackDeeplink(host: String)
    fun trackReviewShown()
    fun initServices()

}
