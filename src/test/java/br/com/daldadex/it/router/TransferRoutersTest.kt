/*
 * Robolectric tests that build intents from the two transfer routers and check where each intent
 * points and what it carries. The response router turns a transaction result into an intent for
 * the receipt screen. On success it copies authorizationId and authentication into the receipt's
 * transactionId and transactionCode, and passes the recipient name and the amount as separate
 * extras. When it is given only an error state, it still targets the receipt but puts no response
 * in the intent. The payments router chooses between two confirmation activities from a boolean
 * flag and the transfer type.
 */
package br.com.daldadex.it.router

import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeItiContactP2P
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodePOS
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse as ReceiptResponse

/** The app's payment routers: which confirmation a transfer opens, and the receipt a confirmed transfer opens. */
@RunWith(RobolectricTestRunner::class)
class TransferRoutersTest {

    /**
     * Robolectric's application is the Context both routers use to build their explicit intents.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aConfirmedTransferOpensItsReceiptWithTheRecipientValueAndCode() {
        val type = TransferTypeItiContactP2P(PaymentDTO())
        val response = PerformTransactionResponse(
            authorizationId = "auth-1",
            authentication = "C0D3",
            amount = 12.5,
            destinationHolderVO = DestinationHolderVO(name = "Ana Souza", documentNumber = "12345678901")
        )
        // The params are state, response and type in that order; a null state together with a
        // response is the success case traced below.
        val intent = TransferResponseModularizationRouterImpl().getIntent(context, TransferResponseRouterParams(null, response, type))

        assertEquals(TransferReceiptActivity::class.java.name, intent.component?.className)
        assertEquals("Ana Souza", intent.getStringExtra(TransferReceiptActivity.EXTRA_RECIPIENT_NAME))
        assertEquals(12.5, intent.getDoubleExtra(TransferReceiptActivity.EXTRA_AMOUNT, 0.0), 0.0)
        val receipt = intent.getParcelableExtra<ReceiptResponse>(TransferReceiptActivity.EXTRA_RESPONSE)!!
        // Comparing pairs checks the id and the code in one assertion, so a swap of the two fields
        // fails it.
        assertEquals("auth-1" to "C0D3", receipt.transactionId to receipt.transactionCode)
        assertEquals("12345678901", receipt.destinationHolder.documentNumber)

        // Error case: the GenericError state with a null response gives an intent with the same
        // target as the success case.
        val failed = TransferResponseModularizationRouterImpl()
            .getIntent(context, TransferResponseRouterParams(PerformTransactionState.GenericError, null, type))
        assertEquals(TransferReceiptActivity::class.java.name, failed.component?.className)
        // Apart from the target, the failed intent differs from the success intent only in having
        // no EXTRA_RESPONSE.
        assertFalse(failed.hasExtra(TransferReceiptActivity.EXTRA_RESPONSE))
    }

    @Test
    fun onlyFlaggedTransfersOutsideTheLegacyKindsTakeThePaymentConfirmationFlow() {
        val router = PaymentsModularizationRouterImpl()
        val p2p = TransferTypeItiContactP2P(PaymentDTO())
        // Flag on plus a contact P2P picks the confirmation activity in the paymentconfirmation
        // module. It shares its simple name with the app's own activity, so the class name has to
        // be fully qualified here.
        assertEquals(
            com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity::class.java,
            router.getTransferConfirmationDestination(true, p2p)
        )
        // With the flag off, the same P2P type falls back to the app's own confirmation activity.
        assertEquals(TransferConfirmationActivity::class.java, router.getTransferConfirmationDestination(false, p2p))
        // With the flag on, a QR-code POS type still gets the app's activity, so the flag alone
        // does not switch the flow.
        assertEquals(TransferConfirmationActivity::class.java, router.getTransferConfirmationDestination(true, TransferTypeQrCodePOS(PaymentDTO())))
    }
}
