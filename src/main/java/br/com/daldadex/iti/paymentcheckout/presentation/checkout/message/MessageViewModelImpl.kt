/*
 * Drives the message screen through flows that run in coroutines on viewModelScope, which are
 * cancelled when the view model is cleared. updateView sets the header from the destination
 * holder's name and stores the message. saveMessage publishes a non-null message to savedMessages.
 * onMessageChanged emits whether saving is enabled.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.message

import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.DisableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.EnableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.MessageSaveEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.message.MessageTracker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MessageViewModelImpl(tracker: MessageTracker) : MessageViewModel(tracker) {

    private val _messageText = MutableStateFlow("")
    private val _headerText = MutableStateFlow("")

    override val messageText: StateFlow<String> get() = _messageText
    override val headerText: StateFlow<String> get() = _headerText

    /**
     * This flow has no replay or buffer. An emit with no collector is dropped, and an emit with
     * collectors suspends until each one receives it.
     */
    private val _savedMessage = MutableSharedFlow<String>()
    override val savedMessages: SharedFlow<String> get() = _savedMessage


    private val _saveEvents = MutableSharedFlow<MessageSaveEvent>()
    override val saveEvents: SharedFlow<MessageSaveEvent> get() = _saveEvents

    override fun updateView(parameters: PaymentCheckoutParameters?, message: String?) {
        viewModelScope.launch {
            // When parameters is null, the header is left unchanged, but the message is still
            // applied.
            parameters?.let {
                _headerText.value = it.destinationHolder.name
            }
            updateMessage(message)
        }
    }

    override fun saveMessage(message: String?) {
        message?.let {
            viewModelScope.launch {
                _savedMessage.emit(it)
            }
        }
    }

    override fun onMessageChanged(message: CharSequence?) {
        viewModelScope.launch {
            // A stored non-empty text keeps saving enabled whatever is typed. For example, stored
            // "" with input "" emits DisableSaveMessage, while stored "hi" with input "" emits
            // EnableSaveMessage.
            if (_messageText.value.isNotEmpty()) {
                _saveEvents.emit(EnableSaveMessage)
            } else {
                if (message.isNullOrEmpty()) {
                    _saveEvents.emit(DisableSaveMessage)
                } else {
                    _saveEvents.emit(EnableSaveMessage)
                }
            }
        }
    }

    //Helper Methods
    fun updateMessage(message: String?) {
        // A null message is ignored and keeps the current text.
        message?.let {
            viewModelScope.launch {
                _messageText.value = it
            }
        }
    }
}
