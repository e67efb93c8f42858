/*
 * Contract for reporting page views and clicks on a page given as a string list.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data

interface TrackerRepository {
    fun sendPage(page: List<String>)
    fun sendClick(page: List<String>, action: String)
}
