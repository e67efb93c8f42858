/*
 * Adds startTracking and stopTracking to the base keyed view start and stop contract.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

interface DDHomeFragmentTracker : DDHomeBaseFragmentTracker {
    fun startTracking()
    fun stopTracking()
}
