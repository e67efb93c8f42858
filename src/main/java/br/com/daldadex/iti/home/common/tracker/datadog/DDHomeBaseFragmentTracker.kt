/*
 * Contract for starting and stopping a keyed RUM view from a fragment.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

interface DDHomeBaseFragmentTracker {
    fun startView(key: String)
    fun stopView(key: String)
}
