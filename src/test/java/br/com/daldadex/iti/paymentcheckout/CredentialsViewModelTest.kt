/*
 * Exercises CredentialsViewModel, taken from the checkout's Koin container. Each test feeds it one
 * ListCredentialsEntity, drains the main looper and then reads its state values. The entity lists
 * an account, a registered card and an unregistered card in that order, so positions 0, 1 and 2 of
 * paymentMethods refer to them. Kotlin initializes properties in declaration order, so the
 * feature's init call runs before the view model is fetched from PaymentCheckoutKoinContext.
 */
package br.com.daldadex.iti.paymentcheckout

import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.Card
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.domain.entity.UnregisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.CredentialsViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.PaymentMethodCardModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials.PaymentMethodItiBalanceModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CredentialsViewModelTest {

    private val feature = PaymentCheckoutTestFeature()
    /**
     * Fetched from the Koin container after the feature field has been constructed.
     */
    private val viewModel: CredentialsViewModel = PaymentCheckoutKoinContext.koinApp.koin.get()

    @After
    fun tearDown() = feature.close()

    /**
     * The tests expect the title and the notification to come through unchanged as the header
     * title and the alert message.
     */
    private val entity = ListCredentialsEntity(
        title = "Como você quer pagar?",
        notification = "Pix noturno limitado",
        credentials = Credentials(
            list = listOf(
                Account(name = "Conta iti", isDefault = true, isActive = true, balance = 100.0),
                RegisteredCard(label = "Visa 1234", button = "Pagar com cartão", network = Card.Network.VISA, available = true, uuid = "c1"),
                UnregisteredCard(label = "Novo", button = "Cadastrar cartão", available = true, uuid = "c2")
            )
        )
    )

    @Test
    fun `the credentials list shows the balance first, selected, then the cards`() {
        viewModel.setCredentials(entity)
        // Drains the main looper so that any work setCredentials posted has run before the values
        // are read.
        idle()

        val methods = viewModel.paymentMethods.value
        assertTrue(methods[0] is PaymentMethodItiBalanceModel)
        assertTrue(methods[0].isSelected)
        // Maps each method to whether it is a registered card model. The balance is not a card
        // (false), c1 is registered (true) and c2 is not (false).
        assertEquals(listOf(false, true, false), methods.map { (it as? PaymentMethodCardModel)?.isRegistered == true })
        assertEquals("Como você quer pagar?", viewModel.headerTitle.value.getTitle())
        assertEquals("Pix noturno limitado", viewModel.alert.value.message)
    }

    @Test
    fun `choosing a card to add makes continue open the card registration and tracks it`() {
        viewModel.setCredentials(entity)
        idle()
        // Index 2 is the unregistered card c2. The continue button should then take that card's
        // button text and the add-card event.
        viewModel.selectPaymentMethod(2)
        idle()

        assertEquals("Cadastrar cartão", viewModel.continueButton.value.label)
        assertEquals(CredentialsViewEvent.NavigateToAddCard, viewModel.continueButton.value.clickEvent)
        // onContinueClicked is checked only through analytics. Selecting the card and continuing
        // each add one event, in that order.
        viewModel.onContinueClicked()
        assertEquals(
            listOf("AdicionarCartao/Credenciais/PagarPessoas", "CadastrarCartao/Credenciais/PagarPessoas"),
            feature.events
        )
    }

    @Test
    fun `showing the balance marks the balance method visible and a second tap hides it again`() {
        viewModel.setCredentials(entity)
        idle()
        // Toggling flips isBalanceVisible on the balance model at index 0. The balance starts
        // hidden, so one call shows it and a second call hides it.
        viewModel.toggleBalanceVisibility()
        idle()
        assertTrue((viewModel.paymentMethods.value[0] as PaymentMethodItiBalanceModel).isBalanceVisible)

        viewModel.toggleBalanceVisibility()
        idle()
        assertFalse((viewModel.paymentMethods.value[0] as PaymentMethodItiBalanceModel).isBalanceVisible)
    }
}
