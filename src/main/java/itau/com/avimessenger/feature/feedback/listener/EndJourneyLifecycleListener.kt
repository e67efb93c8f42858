/*
 * Forwards end-of-journey form results to FeedbackViewModel.sendOnFeedbackHuman. The note always
 * goes in the first argument, and the other arguments stay empty except for one fixed status
 * value.
 */
package itau.com.avimessenger.feature.feedback.listener

import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModel

class EndJourneyLifecycleListener(private val feedbackViewModel: FeedbackViewModel) :
    ChatNpsDigitalLifecycleListener.FormLifecycleListener {
    override fun onSetFeedback(note: String) {
        // The first send carries only the note, with no status.
        feedbackViewModel.sendOnFeedbackHuman(
            note,
            "",
            "",
            "",
            ""
        )
        // The second send repeats the note with the status NPS_CONCLUIDO in the third argument,
        // and always follows the plain send.
        feedbackViewModel.sendOnFeedbackHuman(
            note,
            "",
            "NPS_CONCLUIDO",
            "",
            ""
        )
    }

    /**
     * Dismissal sends every field empty, so no note is recorded.
     */
    override fun onDismiss() {
        feedbackViewModel.sendOnFeedbackHuman(
            "",
            "",
            "",
            "",
            ""
        )
    }
}
