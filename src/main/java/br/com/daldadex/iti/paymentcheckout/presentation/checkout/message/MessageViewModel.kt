/*
 * Sets the contract for the message screen's view model. Implementations expose the message and
 * header text as state flows, and the saved messages and save-button events as shared flows. The
 * class also implements MessageTracker by passing each tracking call to the injected tracker, so
 * views can log through the view model.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.message

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.MessageSaveEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.message.MessageTracker

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class MessageViewModel(private val tracker: MessageTracker) : ViewModel(), MessageTracker {

    abstract fun updateView(parameters: PaymentCheckoutParameters?, message: String?)

    abstract val messageText: StateFlow<String>
    abstract val headerText: StateFlow<String>

    abstract val savedMessages: SharedFlow<String>
    abstract val saveEvents: SharedFlow<MessageSaveEvent>

    abstract fun saveMessage(message: String?)
    abstract fun onMessageChanged(message: CharSequence?)


    override fun goBack() {
        tracker.goBack()
    }

    override fun viewMessage() {
        tracker.viewMessage()
    }

    /**
     * This no-argument overload is the tracking event, while saveMessage(String?) publishes the
     * text.
     */
    override fun saveMessage() {
        tracker.saveMessage()
    }
}
