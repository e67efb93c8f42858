/*
 * Builds TransferConfirmationPaymentSummaryViewModel and publishes a summary for a 50.0 PIX
 * payment with id pay-7 and the given QR code details. It compares the published lines after
 * turning each label resource into its text. summaryOf reads summary.value right after
 * publishSummary, so the value must be set synchronously. Expected money values go through the
 * same formatCurrency extension, so the comparisons don't depend on its locale.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.ChangeOrWithdraw
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.Fee
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.Withdrawal
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationPaymentSummaryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The confirmation's summary: which lines a charge, a withdrawal or a fee shows, and the total paid. */
@RunWith(RobolectricTestRunner::class)
class TransferConfirmationSummaryTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every call here passes null as publishSummary's first argument.
     */
    private fun summaryOf(qrCode: QrCodeDetails?, scheduled: Boolean = false) =
        TransferConfirmationPaymentSummaryViewModel().run {
            val payment = PaymentDTO(transactionType = PaymentTransactionType.PIX, amount = 50.0, id = "pay-7",
                paymentDetails = PaymentDetailsDTO(qrCode = qrCode))
            publishSummary(null, PixTransferType(payment, scheduled), context)
            summary.value
        }

    /**
     * Turns the expected label resources into their texts so they can be compared with named().
     */
    private fun lines(vararg pairs: Pair<Int, String>) = pairs.map { context.getString(it.first) to it.second }

    /**
     * Maps each summary item to its label's text and its value, the same shape that lines builds.
     */
    private fun com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationSummaryVO.named() =
        items.map { context.getString(it.labelRes) to it.value }

    @Test
    fun `a charge with a due date shows its original value and the interest added, with the scheduled payment's id`() {
        // A value of 55.0 against an original 50.0: the summary must show the 50.0 original, 5.0
        // interest as the difference, and the payment id, with a total of 55.0.
        val charge = ChargeDTO(type = "COBV", amount = AmountDTO(value = 55.0, originalValue = 50.0))
        // The payment is scheduled, which is the case where the payment id line is expected.
        val summary = summaryOf(QrCodeDetails(charge = charge), scheduled = true)!!

        assertEquals(
            lines(
                R.string.transfer_summary_original_value to 50.0.formatCurrency(),
                R.string.transfer_summary_interest to 5.0.formatCurrency(),
                R.string.transfer_summary_payment_id to "pay-7"
            ),
            summary.named()
        )
        assertEquals(55.0, summary.total!!, 0.0)
    }

    @Test
    fun `a withdrawal shows the withdrawn value, a payment without a charge shows no summary, a fee shows its value`() {
        // The dinamico_saque modality with a withdrawal of 20.0 must give one withdraw line and a
        // total of 20.0.
        val withdrawal = QrCodeDetails(
            modalityType = "dinamico_saque",
            charge = ChargeDTO(amount = AmountDTO(value = 20.0, withdrawal = Withdrawal(withdraw = ChangeOrWithdraw(amount = 20.0))))
        )
        val summary = summaryOf(withdrawal)!!
        assertEquals(listOf(context.getString(R.string.transfer_summary_withdraw_value)), summary.named().map { it.first })
        assertEquals(20.0, summary.total!!, 0.0)

        // With no QR code details there is no charge, and the published summary is null.
        assertNull(summaryOf(null))

        val viewModel = TransferConfirmationPaymentSummaryViewModel()
        // A fee with no value of its own, plus 2.5 passed separately, gives a single fee line and
        // no total.
        viewModel.publishFeeSummary(Fee(value = null), 2.5, context)
        assertEquals(listOf(context.getString(R.string.transfer_summary_fee)), viewModel.summary.value!!.named().map { it.first })
        assertNull(viewModel.summary.value!!.total)
    }
}
