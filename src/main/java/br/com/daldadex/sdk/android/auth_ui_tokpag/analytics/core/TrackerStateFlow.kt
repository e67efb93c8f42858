/*
 * Wraps a flow name that InitTrackerTags places after the prefixes in each path.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core

open class TrackerStateFlow(private val flowName: String) {
    fun getName() = flowName
}
