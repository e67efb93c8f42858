/*
 * Extends the view contract with start, error and finish hooks for cached rendering.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

interface DDHomeIdlFragmentTracker : DDHomeBaseFragmentTracker{
    fun startCacheRendering()
    fun reportRenderError(exception: Exception, screen: String)
    fun finishRendering()
}
