/*
 * Analytics hooks for a generic error screen, covering page views and user actions.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

interface AnalyticsGenericError {
    fun eventPage(pageName: String)
    fun eventAction(pageName: String, action: String)
}
