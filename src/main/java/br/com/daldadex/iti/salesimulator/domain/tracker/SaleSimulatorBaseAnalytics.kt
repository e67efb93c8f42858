/*
 * Sink that receives screen views and screen-tagged events from the analytics use cases.
 */
package br.com.daldadex.iti.salesimulator.domain.tracker

interface SaleSimulatorBaseAnalytics {
    fun trackScreen(screen: String)
    fun trackEvent(event: String, screen: String)
}
