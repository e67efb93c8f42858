/*
 * Turns help-screen button presses into one-shot navigation events plus analytics calls. Each
 * click handler launches a coroutine in viewModelScope that sends a ViewState into a channel the
 * view consumes through viewStateFlow. Then, for every button except back, it calls the matching
 * tracker method.
 */
package br.com.daldadex.iti.pix.questionsHelp.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class PixQuestionsHelpViewModel(
    private val tracker: PixQuestionsHelpTracker
) : ViewModel() {

    /**
     * Rendezvous channel: send suspends until the view collects, and each event reaches one
     * collector once and is never replayed to a later one.
     */
    private val viewStateChannel = Channel<ViewState>()
    val viewStateFlow: Flow<ViewState> = viewStateChannel.receiveAsFlow()

    fun trackScreenView() {
        tracker.trackHelpScreen()
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            viewStateChannel.send(ViewState.CloseView)
        }
    }

    fun onCardHelpClicked() {
        viewModelScope.launch {
            viewStateChannel.send(ViewState.OpenCardHelpView)
        }
        // Called as soon as launch returns, so tracking does not wait for the event to be
        // delivered.
        tracker.trackCardHelp()
    }

    fun onChatHelpClicked() {
        viewModelScope.launch {
            viewStateChannel.send(ViewState.OpenChatHelpView)
        }
        tracker.trackChatHelp()
    }

    fun onOtherContactsClicked() {
        viewModelScope.launch {
            viewStateChannel.send(ViewState.OpenOtherContactsView)
        }
        tracker.trackOtherContacts()
    }

    sealed class ViewState {
        object OpenCardHelpView : ViewState()
        object OpenChatHelpView : ViewState()
        object OpenOtherContactsView : ViewState()
        object CloseView : ViewState()
    }
}
