/*
 * Defines the manage-cards analytics contract. Each method records one screen state or user
 * action, without arguments. The one exception, sendClickConfirmDeleteCard, takes a delete reason
 * and optional extra tracking data.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

interface ManageCardsAnalyticsTracker {

    fun trackSeusCartoesHelpClick()

    fun trackDeleteRetention()

    fun trackDeleteReasons()

    fun trackReasonsLoadError()

    fun trackItiCardRegistered()

    fun trackImportCardsModal()

    fun trackCardListLoadFailure()

    fun trackItauListLoadFailure()

    fun trackCardList()

    fun trackRegisteredCardDetail()

    fun trackEmptyInAnalysis()

    fun trackEmptyWithLimit()

    fun trackEmptyWithoutLimit()

    fun trackEmptyCancelled()

    fun trackAccountCardShortcut()

    fun trackFaqHelpClick()

    /**
     * trackingData defaults to null, so callers may omit it; the reason is still recorded.
     */
    fun sendClickConfirmDeleteCard(
        contextReason: String,
        trackingData: Map<String, String>? = null,
    )
}
