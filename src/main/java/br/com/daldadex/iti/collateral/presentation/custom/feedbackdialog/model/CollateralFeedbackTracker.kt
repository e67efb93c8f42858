/*
 * Callbacks for reporting feedback events: viewed, a category and option selection, dismissed,
 * sent and cancelled.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model

interface CollateralFeedbackTracker {
    fun trackViewed()
    fun trackSelection(
        category: String?,
        option: String?
    )
    fun trackDismissed()
    fun trackSent()
    fun trackCancelled()
}
