/*
 * Sets the contract for building a tag path from a flow and its screens, and for sending that path
 * as click or page events through a repository.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data.TrackerRepository

interface TrackerTags {
    fun repository(): TrackerRepository
    fun create(flow: TrackerStateFlow, screens: List<TrackerPageName>)
    fun addScreen(vararg screens: TrackerPageName)
    fun getPrefixes(): List<String>
    fun getTrackerWithoutScreen() : List<String>

    /**
     * Clear all list
     */
    fun clear()

    /**
     * Clear just screen list
     */
    fun clearScreen()

    // Send Tracker by Click
    fun sendClick(action: String)
    /**
     * Adds pageName as the last path element for this one send only.
     */
    fun sendClick(pageName: String,action: String)
    /**
     * Each section becomes a further path element after the screens.
     */
    fun sendPage( vararg sections: String)
}
