package itau.com.avimessenger.feature.feedback.ui

import androidx.lifecycle.LiveData
import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.feature.feedback.mapper.FeedbackMapper
import itau.com.avimessenger.feature.feedback.repository.FeedbackRepository
import itau.com.avimessenger.feature.feedback.ui.viewevent.FeedbackViewEvent
import itau.com.avimessenger.util.LiveEvent

/**
 * Sends the NPS note, tags and comment over the socket's feedback event.
 */
class FeedbackViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val feedbackMapper: FeedbackMapper
) : BaseViewModel() {

    private val feedbackEvent = LiveEvent<FeedbackViewEvent>()
    val feedbackViewEvent: LiveData<FeedbackViewEvent> = feedbackEvent

    /** A chat with a person: the note with its type and status (NPS_NOTA, NPS_CONCLUIDO, …). */
    fun sendOnFeedbackHuman(
        note: String,
        typeFeedback: String,
        statusFeedback: String,
        tag: String = "",
        comment: String = ""
    ) {
        try {
            feedbackRepository.onSendFeedback(
                FEEDBACK_EVENT,
                feedbackMapper.fromOnSendFeedbackHumanToMessageJson(note, typeFeedback, statusFeedback, tag, comment)
            )
        } catch (e: IllegalArgumentException) {
            feedbackEvent.postValue(FeedbackViewEvent.ConfigErrorEvent)
        }
    }

    /** A chat with Avi: the note, the tags picked and the comment. */
    fun sendFeedbackComments(note: String, tag: String, comment: String) {
        try {
            feedbackRepository.onSendFeedback(
                FEEDBACK_EVENT,
                feedbackMapper.fromOnSendFeedbackCommentsToMessageJson(note, tag, comment, STATUS_DONE)
            )
        } catch (e: IllegalArgumentException) {
            feedbackEvent.postValue(FeedbackViewEvent.ConfigErrorEvent)
        }
    }

    companion object {
        private const val FEEDBACK_EVENT = "feedback"
        private const val STATUS_DONE = "NPS_CONCLUIDO"
    }
}
