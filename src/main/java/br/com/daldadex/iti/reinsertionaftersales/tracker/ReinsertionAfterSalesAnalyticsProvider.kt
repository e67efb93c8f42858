/*
 * Host-supplied analytics sink; section, label and extra default to null and may be omitted.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker

interface ReinsertionAfterSalesAnalyticsProvider {
    fun sendPage(
        flow: String,
        page: String,
        section: String? = null,
        label: String? = null,
        extra: String? = null
    )
}
