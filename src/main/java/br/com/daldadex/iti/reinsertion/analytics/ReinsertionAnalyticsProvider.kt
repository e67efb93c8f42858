/*
 * Contract for page-view and action analytics events: sendPage requires flow and page, sendAction
 * only action, and every other field defaults to null.
 */
package br.com.daldadex.iti.reinsertion.analytics

interface ReinsertionAnalyticsProvider {
    fun sendPage(
        flow: String,
        page: String,
        section: String? = null,
        subSection: String? = null,
        detail: String? = null
    )

    fun sendAction(
        flow: String? = null,
        page: String? = null,
        action: String,
        element: String? = null,
        detail: String? = null
    )
}
