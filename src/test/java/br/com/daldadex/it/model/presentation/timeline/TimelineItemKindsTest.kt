/*
 * Tests the timeline row classes. Each is checked on how it picks its title, status text, details
 * and receipt from fields of a posting. Every case parses a small JSON fragment into a
 * TimelineItemVO with posting() and wraps it in a row class. Details and receipt classes take that
 * row in their constructor, so data flows from JSON to VO to row to details or receipt. Expected
 * text is read from the app's string resources through the shared context.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsMedBlock
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidWithdrawal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedCashin
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalReversal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiTransfer
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPaymentPix
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptTefTedCashout
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPrepaidWithdrawal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptWithdrawal
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the timeline's row kinds, their details and receipts carry for each kind of posting. */
@RunWith(RobolectricTestRunner::class)
class TimelineItemKindsTest {

    /**
     * The Robolectric application resolves the resource strings that expected values are read
     * from, so the checks follow the resource text and not fixed literals.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a posting from a JSON fragment that holds only the fields a case needs; a field whose
     * key is absent is left as Gson leaves it.
     */
    private fun posting(json: String) = Gson().fromJson(json, TimelineItemVO::class.java)

    /**
     * Only the category field differs between the three Pix rows: SCHEDULED gives the schedule
     * status and SCHEDULED_CANCEL the cancelled status.
     */
    @Test
    fun `a scheduled Pix shows the schedule status, a cancelled one its amount struck through`() {
        val scheduled = TimelineItemPIX(posting("""{"category":"SCHEDULED","pixData":{"amount":12.0}}"""))
        val cancelled = TimelineItemPIX(posting("""{"category":"SCHEDULED_CANCEL","pixData":{"amount":12.0}}"""))
        // A category outside the schedule ones takes the name from pixData as its status text, and
        // the row is not cancelable.
        val done = TimelineItemPIX(posting("""{"category":"OTHER","pixData":{"name":"Ana"}}"""))

        assertTrue(scheduled.isScheduled())
        assertEquals(context.getString(R.string.payment_schedule), scheduled.getStatusText(context))
        assertEquals(context.getString(R.string.payment_schedule_canceled), cancelled.getStatusText(context))
        val amount = cancelled.getFormattedAmount()
        // Counting spans over the whole text requires exactly one StrikethroughSpan on the
        // cancelled amount, neither none nor a duplicate.
        assertEquals(1, amount.getSpans(0, amount.length, StrikethroughSpan::class.java).size)
        assertFalse(done.isCancelable())
        assertEquals("Ana", done.getStatusText(context))
    }

    @Test
    fun `a Pix key is shown with its document mask by its type`() {
        // Worked example: the 11 digits with type CPF gain dots after the 3rd and 6th digits and a
        // dash before the last two; the 14 CNPJ digits become 12.345.678/0001-90; an EMAIL key
        // comes back unchanged.
        assertEquals("123.456.789-01", TimelineItemPIX.formatKey("12345678901", "CPF", false))
        assertEquals("12.345.678/0001-90", TimelineItemPIX.formatKey("12345678000190", "CNPJ", false))
        assertEquals("ana@x.com", TimelineItemPIX.formatKey("ana@x.com", "EMAIL", false))
    }

    @Test
    fun `a prepaid card posting is titled, detailed and receipted by its message type`() {
        // details.messageTypeIndicator WITHDRAWAL picks the prepaid withdrawal title, details and
        // receipt; a posting with only a merchantName gets the purchase details and receipt.
        val withdrawal = TimelineItemPrepaidCard(posting("""{"details":{"messageTypeIndicator":"WITHDRAWAL"}}"""))
        val purchase = TimelineItemPrepaidCard(posting("""{"details":{"merchantName":"PADARIA"}}"""))
        // A top-level transactionType of CONFIRMATION_CANCELLATION alone gives the cancelled
        // title, with no details object set.
        val cancelled = TimelineItemPrepaidCard(posting("""{"transactionType":"CONFIRMATION_CANCELLATION"}"""))

        assertEquals(context.getString(R.string.timeline_item_prepaid_withdrawal_title), withdrawal.getTitle(context))
        assertEquals(context.getString(R.string.timeline_payment_cancelled), cancelled.getTitle(context))
        assertTrue(withdrawal.getDetails() is TimelineItemDetailsPrepaidWithdrawal)
        assertTrue(withdrawal.getReceipt() is TimelineItemReceiptPrepaidWithdrawal)
        assertTrue(purchase.getDetails() is TimelineItemDetailsPrepaidCard)
        assertTrue(purchase.getReceipt() is TimelineItemReceiptPrepaidCard)
    }

    @Test
    fun `a settled payment request received is described to a screen reader as an open one`() {
        // Only transactionType differs between the rows, and the assert needs the SETTLED row's
        // accessibility text to equal the OPEN row's.
        fun row(type: String) = TimelineItemPaymentRequestReceived(posting("""{"transactionType":"$type","transaction":{"amount":5.0}}"""))

        assertEquals(row("PAYMENT_REQUEST_RECEIVED_OPEN").getAccessibilityDescription(context),
            row("PAYMENT_REQUEST_RECEIVED_SETTLED").getAccessibilityDescription(context))
    }

    @Test
    fun `a prepaid card payment's history lists only the cancellations it had`() {
        // Builds prepaid card details from a row with empty details and a creation time, and keeps
        // only each history entry's title.
        fun history(type: String) = TimelineItemDetailsPrepaidCard(
            TimelineItemPrepaidCard(posting("""{"transactionType":"$type","details":{},"transaction":{"createdAt":"2024-05-02T10:30:00"}}"""))
        ).getHistory(context).map { it.title }
        val done = context.getString(R.string.payment_done)

        // An authorize yields one done entry; a partial cancellation appends its own entry after
        // the done one, and the list comparison also checks that order.
        assertEquals(listOf(done), history("TRANSACTION_AUTHORIZE"))
        assertEquals(listOf(done, context.getString(R.string.timeline_payment_partial_cancelled)), history("TRANSACTION_PARTIAL_CANCELLATION"))
    }

    @Test
    fun `a prepaid withdrawal cancellation's receipt gives its icon as a resource`() {
        val cancellation = TimelineItemPrepaidCard(posting("""{"details":{"messageTypeIndicator":"WITHDRAWAL_CANCELLATION"}}"""))

        // The value compared is a color resource id, so for a WITHDRAWAL_CANCELLATION receipt
        // getIconResId must return exactly that id.
        assertEquals(R.color.green_00885A, TimelineItemReceiptPrepaidWithdrawal(cancellation).getIconResId(context))
    }

    @Test
    fun `a withdrawal and its reversal open their own details and receipt`() {
        // A paymentReasonCode of "none" gives an empty reason description on the receipt, as
        // checked below.
        val withdrawal = TimelineItemWithdrawal(posting("""{"details":{"paymentReasonCode":"none"}}"""))
        // An empty JSON object is enough for the reversal to build its details and refund label.
        val reversal = TimelineItemWithdrawalReversal(posting("{}"))

        assertEquals(context.getString(R.string.timeline_digital_withdrawal), withdrawal.getTitle(context))
        assertTrue(withdrawal.getReceipt() is TimelineItemReceiptWithdrawal)
        // The cast holds because the line above checked the receipt type; getReceipt is called
        // once for each check.
        assertEquals("", (withdrawal.getReceipt() as TimelineItemReceiptWithdrawal).getReasonDescription())
        assertTrue(reversal.createDetails() is TimelineItemDetailsWithdrawalReversal)
        assertEquals(context.getString(R.string.timeline_digital_withdrawal_refund), reversal.getRefundLabel(context))
    }

    @Test
    fun `a TED received is told pending or received by its receipt`() {
        // The receipt's pending flag picks the hint: CASHIN_TED with pending true gives the
        // generic cash-in text, and CASHIN_TEF with pending false gives payment received.
        val pending = TimelineItemDetailsTefTedCashin(
            TimelineItemTefTedCashin(posting("""{"transactionType":"CASHIN_TED","receipt":{"pending":true}}"""))
        )
        val received = TimelineItemDetailsTefTedCashin(
            TimelineItemTefTedCashin(posting("""{"transactionType":"CASHIN_TEF","receipt":{"pending":false}}"""))
        )
        // A PIX_CREDIT posting with no receipt object gives an empty hint, as the third assert
        // requires.
        val other = TimelineItemDetailsTefTedCashin(TimelineItemTefTedCashin(posting("""{"transactionType":"PIX_CREDIT"}""")))

        assertEquals(context.getString(R.string.timeline_details_tef_ted_generic_cashin), pending.getHint(context))
        assertEquals(context.getString(R.string.payment_received), received.getHint(context))
        assertEquals("", other.getHint(context))
    }

    @Test
    fun `a MED block's details tell a block, an unblock and a refund apart`() {
        // Here transactionType sits under info, not at the top level as in the other postings.
        fun details(type: String) =
            TimelineItemDetailsMedBlock(TimelineItemMedBlock(posting("""{"info":{"transactionType":"$type"}}""")))

        assertEquals(context.getString(R.string.timeline_med_detail_blockl), details("PIX_MED_BLOCK").getHint(context))
        assertEquals(context.getString(R.string.timeline_med_detail_unblock), details("PIX_MED_UNBLOCK").getHint(context))
        // Only the refund type PIX_REFOUND_DEBIT_MED reports isRefund and has history entries,
        // while a PIX_MED_BLOCK posting has none.
        assertTrue(details("PIX_REFOUND_DEBIT_MED").isRefund())
        assertTrue(details("PIX_REFOUND_DEBIT_MED").getHistory(context).isNotEmpty())
        assertTrue(details("PIX_MED_BLOCK").getHistory(context).isEmpty())
    }

    @Test
    fun `a Pix receipt shows the key by its type, and a withdrawal Pix comes from a withdrawal`() {
        // With keyType CPF under details, the receipt masks the raw key the same way formatKey
        // does and reports SOURCE_PIX.
        val keyed = TimelineItemReceiptPaymentPix(
            TimelineItemPIX(posting("""{"details":{"rawKey":"12345678901","keyType":"CPF"}}"""))
        )
        // A pixData modality of estatico_saque makes the source PIX_WITHDRAW, and with no key
        // given the key value is empty.
        val withdrawal = TimelineItemReceiptPaymentPix(TimelineItemPIX(posting("""{"pixData":{"modality":"estatico_saque"}}""")))

        assertEquals("123.456.789-01", keyed.getKeyValue())
        assertEquals(TimelineReceiptView.SourceAccountType.SOURCE_PIX, keyed.getSourceAccountType())
        assertEquals("", withdrawal.getKeyValue())
        assertEquals(TimelineReceiptView.SourceAccountType.PIX_WITHDRAW, withdrawal.getSourceAccountType())
    }

    @Test
    fun `a transfer's details name the payer on a credit and the receiver on a debit`() {
        // Both postings carry the same payer and receiver, so the type alone decides: a credit
        // names the payer through from_name and a debit names the receiver through to_name.
        val credit = TimelineItemItiTransfer(posting("""{"type":"TRANSFER_CREDIT","details":{"payerName":"Ana","receiverName":"Bia"}}"""))
        val debit = TimelineItemItiTransfer(posting("""{"type":"TRANSFER_DEBIT","details":{"payerName":"Ana","receiverName":"Bia"}}"""))

        assertEquals(context.getString(R.string.from_name, "Ana"), TimelineItemDetailsItiTransfer(credit).getLocalizedName(context))
        assertEquals(context.getString(R.string.to_name, "Bia"), TimelineItemDetailsItiTransfer(debit).getLocalizedName(context))
    }

    @Test
    fun `a TED sent's receipt tells a TED from a TEF`() {
        // transaction.type CASHOUT_TED makes isCashoutTed true, and CASHOUT_TEF makes it false.
        val ted = TimelineItemReceiptTefTedCashout(TimelineItemTefTedCashout(posting("""{"transaction":{"type":"CASHOUT_TED"}}""")))
        val tef = TimelineItemReceiptTefTedCashout(TimelineItemTefTedCashout(posting("""{"transaction":{"type":"CASHOUT_TEF"}}""")))

        assertTrue(ted.isCashoutTed)
        assertFalse(tef.isCashoutTed)
    }
}
