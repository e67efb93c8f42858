/*
 * Declares two tracking calls, each taking a pair of strings.
 */
package br.com.daldadex.iti.feature.tracker

interface AfterSalesAnalytics {
    fun trackEvent(view: String, name: String)
    fun trackView(function: String, page: String)
}
