package br.com.daldadex.iti.timeline.domain.entity

import android.content.Context
import android.os.Parcelable
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import org.joda.time.DateTime

/**
 * A pix receipt the receipt screens open: the lines PixTimelineItemReceiptActivity shows. A receipt
 * fills the lines it has; the others stay empty (null), and the screen leaves them out.
 */
interface PixReceipt : Parcelable {
    val sourceAccountType: TimelineReceiptView.SourceAccountType? get() = null
    val destinationAccountType: TimelineReceiptView.DestinationAccountType? get() = null
    /** "PIX_REFUND" for a refund's receipt. */
    val transactionType: String? get() = null
    val transferAmount: String? get() = null
    val formattedDate: String? get() = null
    val transferDescription: String? get() = null
    val pixKey: String? get() = null
    val statusLabel: String? get() = null
    val endToEndId: String? get() = null
    val sourceAccount: String? get() = null
    val destinationAccount: String? get() = null
    val sourcePhone: String? get() = null
    val destinationPhone: String? get() = null
    val sourceCpf: String? get() = null
    val destinationCpf: String? get() = null
    val sourceCnpj: String? get() = null
    val destinationCnpj: String? get() = null
    val sourceCompanyName: String? get() = null
    val destinationCompanyName: String? get() = null
    val destinationPaymentPurpose: String? get() = null
    val transactionOrigin: String? get() = null
    val pixTransactionId: String? get() = null
    val availableReturnAmount: String? get() = null
    val refundMessage: String? get() = null
    val receiptAmount: String? get() = null
    val receiptType: String? get() = null
    val receiptStatus: String? get() = null
    val receiptFooter: String? get() = null
    val receiptMessage: String? get() = null
    val receiptTitle: String? get() = null
    val receiptSubtitle: String? get() = null
    val receiptDescription: String? get() = null
    val receiptNote: String? get() = null
    val receiptValue: String? get() = null
    val receiptDetails: String? get() = null
    val receiptCode: String? get() = null
    val receiptHeader: String? get() = null
    val receiptTime: String? get() = null
    val receiptDateTime: DateTime? get() = null
    val senderName: String? get() = null
    val recipientName: String? get() = null
    val authenticationCode: String? get() = null

    /** The bank line of the account the money went to. */
    fun accountInfo(context: Context): PixTimelineItemDetailsAccountInfo = PixTimelineItemDetailsAccountInfo(null)

    /** The bank line of the account the money came from. */
    fun sourceAccountInfo(context: Context): PixTimelineItemDetailsAccountInfo = PixTimelineItemDetailsAccountInfo(null)
}
