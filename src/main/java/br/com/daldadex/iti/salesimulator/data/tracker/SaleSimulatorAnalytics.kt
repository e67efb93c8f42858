/*
 * Tracking sink for page views and clicks; screenName defaults to "Captura" whenever callers omit
 * it.
 */
package br.com.daldadex.iti.salesimulator.data.tracker

interface SaleSimulatorAnalytics {

    fun sendPage(screenName: String = "Captura", pageName: String)

    fun sendClick(screenName: String = "Captura", pageName: String, event: String)
}
