/*
 * Tracks pages and actions identified by Android string resource IDs.
 */
package br.com.daldadex.feature.cards.limitbooster.analytics.tracker

interface LimitBoosterTracker {
    fun trackPage(page: Int)
    fun trackAction(action: Int)
}
