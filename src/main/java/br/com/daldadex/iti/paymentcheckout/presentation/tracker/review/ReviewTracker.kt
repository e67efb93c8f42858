/*
 * Declares the analytics hooks for the review screen: its view, message and date edits, payment
 * actions, credential change and the temporary-notice summary and modal.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.review

interface ReviewTracker {
    fun trackReviewEvent()

    fun writeMessage()
    fun editMessage()

    fun viewReview()

    fun transfer()
    fun schedule()
    fun close()

    fun changeCredential()

    fun editDate()

    fun goBack()

    fun showTemporaryNoticeSummary()

    fun showTemporaryNoticeModal()

    fun closeModal()

    companion object
}
