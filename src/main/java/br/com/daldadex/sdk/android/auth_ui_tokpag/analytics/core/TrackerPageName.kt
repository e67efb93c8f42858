/*
 * Wraps one screen name that becomes a single element of a tracker path.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core

open class TrackerPageName(private val name: String) {
    fun getPageName() = name
}
