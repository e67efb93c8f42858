/*
 * Holds the feedback screen's state for one Pix key and forwards feedback events to the tracker.
 * The state starts as Idle and changes only through showKeyDetails. Every tracking method reuses
 * the content stored by submitFeedback.
 */
package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PixKeyFeedbackViewModel(
    private val tracker: PixMyKeysTracker,
    private val key: PixKey
) : ViewModel() {

    private val mutableState = MutableStateFlow<PixKeyFeedbackState>(PixKeyFeedbackState.Idle)
    val state: StateFlow<PixKeyFeedbackState> = mutableState.asStateFlow()

    /**
     * Only submitFeedback sets this. confirmFeedback, trackFeedback and trackButtonClick all read
     * it, so calling any of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var feedbackContent: PixKeyFeedbackContent

    fun submitFeedback(feedbackContent: PixKeyFeedbackContent) {
        this.feedbackContent = feedbackContent
        tracker.trackFeedback(feedbackContent)
    }

    fun showKeyDetails(dictRootEntry: DictRootEntry) {
        // Emits CanShowKeyDetails with the entry matching this key's value, or
        // CanNotShowKeyDetails when findKey returns null.
        mutableState.value = dictRootEntry.findKey(key.value)?.let {
            PixKeyFeedbackState.CanShowKeyDetails(it)
        } ?: PixKeyFeedbackState.CanNotShowKeyDetails
    }

    fun confirmFeedback() {
        tracker.trackFeedbackClose(feedbackContent)
    }

    fun trackFeedback() {
        tracker.trackFeedbackButton(feedbackContent)
    }

    fun trackButtonClick(index: FeedBackButton.Grid.ButtonIndex) {
        tracker.trackFeedbackGridButton(feedbackContent, index)
    }
}
