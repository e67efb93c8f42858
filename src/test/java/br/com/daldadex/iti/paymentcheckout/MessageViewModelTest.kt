/*
 * Checks MessageViewModel's header text, its message text and the events that enable or disable
 * saving. saveEvents is collected on a Main.immediate scope launched before any update, so each
 * emission from the later calls is appended to the events list in order. tearDown cancels that
 * scope before it shuts down the mock server.
 */
package br.com.daldadex.iti.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.DisableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.EnableSaveMessage
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.MessageSaveEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.message.MessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageViewModelTest {

    private val feature = PaymentCheckoutTestFeature()
    private val viewModel: MessageViewModel = PaymentCheckoutKoinContext.koinApp.koin.get()
    /**
     * Main.immediate lets the collector start at once when the caller is already on the main
     * thread, which is the thread the Robolectric test runs on.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        feature.close()
    }

    @Test
    fun `the message screen is titled with the receiver and saving is enabled only for a typed or stored message`() {
        val events = mutableListOf<MessageSaveEvent>()
        scope.launch { viewModel.saveEvents.collect { events += it } }

        // With a receiver and no stored message, an empty text disables saving and a typed text
        // enables it. This gives DisableSaveMessage followed by EnableSaveMessage.
        viewModel.updateView(PaymentCheckoutParameters(destinationHolder = DestinationHolder(name = "Ana")), null)
        viewModel.onMessageChanged("")
        viewModel.onMessageChanged("aluguel")
        idle()
        assertEquals("Ana", viewModel.headerText.value)
        assertEquals(listOf(DisableSaveMessage, EnableSaveMessage), events)

        // Null parameters with a stored message. An empty text change still leaves the stored text
        // shown, and the last event is EnableSaveMessage.
        viewModel.updateView(null, "já escrita")
        viewModel.onMessageChanged("")
        idle()
        assertEquals("já escrita", viewModel.messageText.value)
        assertEquals(EnableSaveMessage, events.last())
    }
}
