/*
 * Checks the confirmation screen's view models directly, without an activity, by calling their
 * update methods and reading the LiveData they publish. pix builds a PIX payment whose QR code
 * details carry the given type and modality and an empty charge; most cases vary only those
 * fields. The cases cover the message's receiver name and editing, when saving the contact is
 * offered, and the header's optional fields. They also cover which payment method state is
 * published, how a card maps to a PaymentCardStatus, and how ChangePaymentMethodViewModel keeps
 * the balance apart from the cards.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationHeaderViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationMessageViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentMethodViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationSaveContactViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferUserContext
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodViewModel
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentCardStatus
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.toPaymentMethodCard
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.daldadex.iti.flows.paymentconfirmation.di.TransferValidationModule
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The confirmation's parts that decide what the screen shows: message, save contact, payment method. */
@RunWith(RobolectricTestRunner::class)
class TransferConfirmationViewModelsTest {

    /**
     * Both parameters default to null, which gives a plain Pix QR code with no modality and no
     * type.
     */
    private fun pix(modality: String? = null, type: String? = null) = PaymentDTO(
        transactionType = PaymentTransactionType.PIX,
        paymentDetails = PaymentDetailsDTO(qrCode = QrCodeDetails(type = type, modalityType = modality, charge = ChargeDTO()))
    )

    @Test
    fun `the message names the receiver by nickname, else by name, and keeps what the user typed`() {
        val viewModel = TransferConfirmationMessageViewModel()
        // The nickname is blank and the expected name is the recipient's, so whitespace counts as
        // no nickname.
        val payment = PaymentDTO(
            transactionType = PaymentTransactionType.P2P, recipientName = "Ana Souza", nickname = " ",
            userMessage = "rent"
        )

        viewModel.showMessage(payment, TransferUserContext.PF_TO_PF)
        val shown = viewModel.getMessageState().value as TransferConfirmationMessageState.ShowMessage
        assertEquals("Ana Souza", shown.name)
        assertEquals("rent", shown.message)
        assertTrue(shown.isAllowed)

        // For a P2P payment the typed text goes to userMessage, and the message stays editable.
        viewModel.applyUserMessage(payment, "dinner")
        assertTrue(payment.messageEditable)
        assertEquals("dinner", payment.userMessage)

        // For Pix the typed text goes to description and messageEditable is false. A non-blank
        // nickname then takes the place of the name.
        val pixPayment = pix().apply { nickname = "Aninha" }
        viewModel.applyUserMessage(pixPayment, "gift")
        assertEquals("gift", pixPayment.description)
        assertFalse(pixPayment.messageEditable)
        viewModel.showMessage(pixPayment, TransferUserContext.PF_TO_PF)
        assertEquals("Aninha", (viewModel.getMessageState().value as TransferConfirmationMessageState.ShowMessage).name)
    }

    @Test
    fun `saving the contact is offered only for a plain Pix to someone not saved`() {
        val viewModel = TransferConfirmationSaveContactViewModel()
        // Updates and reads back the same view model, so each check sees the state published for
        // its own payment.
        fun stateOf(payment: PaymentDTO): TransferSaveContactState {
            viewModel.updateSaveContactState(payment)
            return viewModel.getSaveContactState.value!!
        }

        // A withdrawal modality, a static QR code type, and a payment already marked
        // isSaveContactAllowed all hide the option.
        assertEquals(TransferSaveContactState.SaveContactNotShow, stateOf(pix(modality = "dinamico_saque")))
        assertEquals(TransferSaveContactState.SaveContactNotShow, stateOf(pix(type = "estatico")))
        assertEquals(TransferSaveContactState.SaveContactNotShow, stateOf(pix().apply { isSaveContactAllowed = true }))
        // A known payee name keeps the option but drops the separator. With no payee name the
        // separator is shown as well, and a TED payment hides the option.
        assertEquals(TransferSaveContactState.SaveContactWithOutViewSeparatorState, stateOf(pix().apply { payeeName = "Ana" }))
        assertEquals(TransferSaveContactState.SaveContactWithViewSeparatorState, stateOf(pix()))
        assertEquals(
            TransferSaveContactState.SaveContactNotShow,
            stateOf(PaymentDTO(transactionType = PaymentTransactionType.TED))
        )
    }

    @Test
    fun `the header leaves out a withdrawal's missing CNPJ and a key without value`() {
        val viewModel = TransferConfirmationHeaderViewModel()
        val context = RuntimeEnvironment.getApplication()

        // A withdrawal leaves cnpjDescription null rather than setting an empty text.
        viewModel.bindHeader(pix(modality = "dinamico_saque"), TransferUserContext.PF_TO_PF, context)
        assertNull(viewModel.headerData.value!!.cnpjDescription)

        // An email key type with no key value gives an empty accessibility description.
        val keyWithoutValue = PaymentDTO(transactionType = PaymentTransactionType.PIX, documentKey = DocumentKey(DocumentKeyType.EMAIL))
        viewModel.bindHeader(keyWithoutValue, TransferUserContext.PF_TO_PF, context)
        assertEquals("", viewModel.headerData.value!!.accessibilityDescription)
    }

    @Test
    fun `the payment method shown is the selected available one, a card with its fee warning`() {
        val viewModel = TransferConfirmationPaymentMethodViewModel()
        val balance = PaymentMethodVO(type = "BANK_ACCOUNT", status = "AVAILABLE")
        val card = PaymentMethodVO(type = "CARD", status = "AVAILABLE")
        val payment = PaymentDTO(transactionType = PaymentTransactionType.P2P, paymentMethods = listOf(balance, card))
        val transfer = PixTransferType(payment)

        // Index 1 is the card, so the published state is SetDataCard with that card and false.
        viewModel.selectPaymentMethodAt(1, transfer, TransferUserContext.PF_TO_PF)
        assertEquals(
            TransferConfirmationPaymentMethodState.SetDataCard(card, false),
            viewModel.getPaymentMethodState().value
        )

        viewModel.selectPaymentMethodAt(0, transfer, TransferUserContext.PF_TO_PF)
        assertEquals(TransferConfirmationPaymentMethodState.SetBalance(balance), viewModel.getPaymentMethodState().value)

        // A static withdrawal QR code must publish PixQrCodePaymentWithDraw.
        viewModel.updatePaymentMethod(PixTransferType(pix(modality = "estatico_saque")), false, TransferUserContext.PF_TO_PF)
        assertEquals(TransferConfirmationPaymentMethodState.PixQrCodePaymentWithDraw, viewModel.getPaymentMethodState().value)
    }

    @Test
    fun `a card pays only when active and within its limit, and is asked to be verified first`() {
        // A card whose card status is BLOCKED is disabled even though it is verified.
        val inactive = PaymentMethodVO(type = "CARD", cardStatus = "BLOCKED", verified = true)
        assertTrue(inactive.toPaymentMethodCard(10.0).paymentCardStatus is PaymentCardStatus.Disabled)

        // An active card with status OVERLIMIT is disabled and carries the over-limit warning
        // text.
        val overLimit = PaymentMethodVO(type = "CARD", cardStatus = "ACTIVE", status = "OVERLIMIT", verified = true)
        assertEquals(
            PaymentCardStatus.Disabled(R.string.warning_card_overlimit),
            overLimit.toPaymentMethodCard(10.0).paymentCardStatus
        )

        // A card with verified set to null must be activated first, yet the 10.0 passed in is
        // still kept as its paymentValue.
        val unverified = PaymentMethodVO(type = "CARD", cardStatus = "ACTIVE", status = "AVAILABLE", verified = null)
        assertEquals(PaymentCardStatus.NeedToActivate, unverified.toPaymentMethodCard(10.0).paymentCardStatus)
        assertEquals(10.0, unverified.toPaymentMethodCard(10.0).paymentValue!!, 0.0)

        // With card status ACTIVE, status AVAILABLE and verified set to true, the card is
        // Activated.
        val ready = PaymentMethodVO(type = "CARD", cardStatus = "ACTIVE", status = "AVAILABLE", verified = true)
        assertEquals(PaymentCardStatus.Activated, ready.toPaymentMethodCard(10.0).paymentCardStatus)
    }

    @Test
    fun `changing the payment method keeps the balance apart from the active cards`() {
        // Built on a repository from a fresh test server with no replies queued; this test checks
        // only how the methods are sorted locally.
        val viewModel = ChangePaymentMethodViewModel(
            TransferValidationUseCase(PaymentConfirmationTestServer().let {
                TransferValidationModule().provideTransactionRepository(it.apiBuilder)
            }, Gson()),
            shouldShowRegisterCardsButton = true
        )
        val balance = PaymentMethodVO(type = "BANK_ACCOUNT", status = "AVAILABLE")
        val active = PaymentMethodVO(type = "CARD", cardStatus = "ACTIVE", status = "AVAILABLE")
        val blocked = PaymentMethodVO(type = "CARD", cardStatus = "BLOCKED", status = "INACTIVE")

        // The BANK_ACCOUNT method becomes the balance. Of the cards, only the ACTIVE one is kept
        // as active and visible, and the blocked card drops out of both lists.
        viewModel.setPaymentMethods(listOf(balance, active, blocked))

        assertEquals(balance, viewModel.getPaymentBankAccountMethod)
        assertEquals(listOf(active), viewModel.getActiveCards)
        assertEquals(listOf(active), viewModel.getVisibleCards())
    }
}
