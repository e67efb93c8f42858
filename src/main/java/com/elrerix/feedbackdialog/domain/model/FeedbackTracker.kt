/*
 * Declares event hooks for a feedback dialog, each taking no arguments.
 */
package com.elrerix.feedbackdialog.domain.model

interface FeedbackTracker {
    fun onDialogShown()
    fun onDialogDismissed()
    fun onOptionSelected()

    fun onFeedbackSent()

    fun onFeedbackCancelled()
}
