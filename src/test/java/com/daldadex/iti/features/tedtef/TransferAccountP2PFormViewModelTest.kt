/*
 * Builds TransferAccountP2PFormViewModel over the real owner use case and repository, with
 * TedTefApi served by PaymentConfirmationTestServer, and checks the state it reaches after
 * continue. Each test queues the server's answer first and then calls onContinueButtonClicked with
 * the same six form values. state.value is read right after that call returns, without idling any
 * looper.
 */
package com.daldadex.iti.features.tedtef

import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import com.daldadex.iti.common.data.tedtef.api.TedTefApi
import com.daldadex.iti.common.data.tedtef.repository.ItiAccountOwnerRepositoryImpl
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModel
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewState
import com.daldadex.iti.flows.paymentconfirmation.PaymentConfirmationTestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The P2P account form's check of the account owner, through the TED/TEF service on a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class TransferAccountP2PFormViewModelTest {

    /**
     * Supplies both the queued answers and the apiBuilder the API is created from. It is shut down
     * after each test.
     */
    private val server = PaymentConfirmationTestServer()

    /**
     * The Pix flow flag is on, and the success test expects a PixTransferType under it.
     */
    private val viewModel = TransferAccountP2PFormViewModel(
        ItiAccountOwnerUseCase(ItiAccountOwnerRepositoryImpl(server.apiBuilder.createService(TedTefApi::class))),
        isP2PixFlowEnabled = true
    )

    @After
    fun tearDown() = server.shutdown()

    private fun continueWithForm() =
        viewModel.onContinueButtonClicked("iti", "341", "0500", "12345", "6", "12345678909")

    @Test
    fun `the owner found makes a Pix transfer to the typed account`() {
        server.answer(200, """{"name":"Maria","accountNumber":"12345","checkDigit":"6","cpfCnpj":"12345678909"}""")

        continueWithForm()

        val state = viewModel.state.value as TransferAccountP2PFormViewState.DocumentValid
        val payment = (state.transferTypeState as PixTransferType).paymentDTO
        assertEquals("Maria", payment.recipientName)
        assertEquals("12345678909", payment.recipientDocument)
        assertEquals(PaymentTransactionType.PIX, payment.transactionType)
        assertEquals(PaymentEntryMode.DIGI_PIX_PARTICIPANT, payment.entryMode)
        val account = payment.bankAccount!!
        // The expected bank number is the fixed value asserted here, not the typed 341. The
        // account type must be CACC.
        assertEquals(listOf("iti", "17192451", "0500", "12345", "6", "CACC"),
            listOf(account.bankName, account.bankNumber, account.agency, account.accountNumber, account.accountDigit, account.accountType))
        // Only the path's ending is checked, so any base path added by the api builder does not
        // matter.
        assertTrue(server.server.takeRequest().path!!.endsWith("tedtef/account-owner"))
    }

    @Test
    fun `an answer without the account or the document is a generic error`() {
        // The answer lacks checkDigit and cpfCnpj. The view model is expected to report
        // GenericError rather than build a payment.
        server.answer(200, """{"name":"Maria","accountNumber":"12345"}""")

        continueWithForm()

        assertEquals(TransferAccountP2PFormViewState.GenericError, viewModel.state.value)
    }

    @Test
    fun `a refusal for an account of another document tells so, other refusals are generic`() {
        // A 422 carrying this error_code maps to its own state.
        server.answer(422, """{"error_code":"NO_MATCH_DOCUMENT_FOR_ACCOUNT"}""")
        continueWithForm()
        assertEquals(TransferAccountP2PFormViewState.AccountDoesNotMatchDocument, viewModel.state.value)

        // Same status with another code falls back to GenericError. The view model is reused, so
        // this also shows that a second continue replaces the earlier state.
        server.answer(422, """{"error_code":"OTHER"}""")
        continueWithForm()
        assertEquals(TransferAccountP2PFormViewState.GenericError, viewModel.state.value)
    }
}
