/*
 * Describes, as abstract members, every value a refund receipt screen reads; a subclass holds the
 * SuccessfulPixRefundBO and derives each value from it. Four members override PixReceipt, so code
 * handed the receipt as a PixReceipt, such as PixRefundExternalRoutes.receiptIntent, reads them
 * without knowing it is a refund.
 */
package br.com.daldadex.iti.pix.refund.presentation

import android.content.Context
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt
import br.com.daldadex.iti.timeline.domain.entity.PixTimelineItemDetailsAccountInfo

/** A refund's receipt: what the receipt screens show of a refund that went through. */
abstract class RefundReceipt(val refund: SuccessfulPixRefundBO) : PixReceipt {
    /**
     * Built on each call from the caller's Context rather than stored, so a subclass can read
     * resources of that Context.
     */
    abstract fun createSourceAccountInfo(context: Context): PixTimelineItemDetailsAccountInfo
    abstract fun createDestinationAccountInfo(context: Context): PixTimelineItemDetailsAccountInfo
    /**
     * The text values are nullable, so screens must handle a missing one; the Boolean flags are
     * not, and every subclass must decide each of them.
     */
    abstract val refundId: String?
    abstract val isRefused: Boolean
    abstract val isRejected: Boolean
    /**
     * Kept apart from the raw amount, a nullable Double, so display strings and numbers come
     * separately.
     */
    abstract val formattedAmount: String?
    abstract val requestId: String?
    abstract val isCancelled: Boolean
    abstract val payerName: String?
    abstract val isRetryable: Boolean
    abstract val formattedTime: String?
    abstract val refundTimestamp: String?
    abstract val formattedValue: String?
    abstract val isSettled: Boolean
    abstract val formattedRequestDate: String?
    abstract val sourceName: String?
    abstract val subtitle: String?
    abstract val institutionName: String?
    abstract val formattedCharge: String?
    abstract val amount: Double?
    abstract val payerDocument: String?
    abstract override val pixKey: String?
    abstract val additionalInfo: String?
    abstract override val endToEndId: String?
    abstract val institution: String?
    abstract val refundType: String?
    abstract val extraInfo: String?
    abstract override val sourceAccountType: TimelineReceiptView.SourceAccountType
    abstract override val destinationAccountType: TimelineReceiptView.DestinationAccountType
    /**
     * Unlike the two account types above, this one overrides nothing and is reachable only through
     * RefundReceipt.
     */
    abstract val detailsTransactionAccountType: TimelineReceiptView.DetailsTransactionAccountType
    abstract val footer: String?
    abstract val note: String?
    abstract val secondaryText: String?
    abstract val primaryText: String?
    abstract val hint: String?
    abstract val message: String?
    abstract val isExpandable: Boolean
    abstract val showDetails: Boolean
    abstract val hasAttachment: Boolean
    abstract val isVisible: Boolean
    abstract val isEditable: Boolean
    abstract val isDebited: Boolean
    abstract val isEnabled: Boolean
}
