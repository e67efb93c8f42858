/*
 * Contract for reporting analytics: a navigation path with a default action, or one page view with
 * optional fields.
 */
package br.com.daldadex.iti.payment.checkIn.init.analytics

interface PaymentCheckInAnalytics {
    fun sendPath(path: List<String>, defaultAction: String)
    fun sendPage(
        path: String,
        section: String,
        subsection: String? = null,
        mapOf: String? = null,
        action1: String? = null
    )
}
