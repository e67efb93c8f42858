/*
 * Adapts a prepaid card timeline item for the transaction details screen. Most answers are derived
 * from the wrapped domain item's transaction type, a String compared against TransactionType enum
 * names, and from the card details such as card type and program id. Many remaining flags are
 * fixed constants. Parceling writes and reads only the wrapped item, so nothing else needs to
 * survive a round trip.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPrepaidCard
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.daldadex.iti.core.extensions.formatName
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getColorFromAttr
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

class TimelineItemDetailsPrepaidCard(
    private val prepaidTimelineItem: TimelineItemPrepaidCard,
) : TimelineItemDetails(prepaidTimelineItem),
    Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TimelineItemDetailsPrepaidCard> {
                // Mirrors writeToParcel: only the wrapped TimelineItemPrepaidCard is read back,
                // then wrapped again, so any change to the written data must be matched here.
                override fun createFromParcel(parcel: Parcel) =
                    TimelineItemDetailsPrepaidCard(
                        TimelineItemPrepaidCard.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsPrepaidCard>(size)
            }
    }

    /**
     * Full and confirmation cancellations share the cancelled hint, and a partial cancellation
     * gets its own hint. Every other status, including authorize or a null type, falls through to
     * payment sent.
     */
    override fun getHint(context: Context): String {
        val status = prepaidTimelineItem.getDomainTimelineItem().transactionType
        return context.getString(
            when {
                status == TransactionType.TRANSACTION_CANCELLATION.name ||
                    status == TransactionType.CONFIRMATION_CANCELLATION.name ->
                    R.string.timeline_payment_cancelled
                status == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ->
                    R.string.timeline_payment_partial_cancelled
                else -> R.string.payment_sent
            },
        )
    }

    /**
     * A null name becomes an empty string before it is inserted into the format resource. The
     * status grouping differs from getHint: TRANSACTION_CANCELLATION falls to to_name while
     * partial and confirmation cancellations use from_name.
     */
    override fun getLocalizedName(context: Context): String {
        val name = item.details.name?.let(String::formatName).orEmpty()
        val status = prepaidTimelineItem.getDomainTimelineItem().transactionType
        val resId =
            when (status) {
                TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name,
                TransactionType.CONFIRMATION_CANCELLATION.name,
                -> R.string.from_name
                else -> R.string.to_name
            }
        return context.getString(resId, name)
    }

    // Prefers the formatted description, then the formatted name.
    override fun getSecondaryText(): String {
            val text = item.details.description?.let(String::formatName)
            if (text != null) {
                return text
            }
            val name = item.details.name
            // Returns an empty string only when both the description and the name are null.
            return if (name != null) name.formatName() else ""
        }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    /**
     * A favorite is offered only when the status is none of the three cancellation types; a null
     * status counts as active.
     */
    override fun hasFavorite(): Boolean = isActiveTransaction

    /**
     * True for every status except TRANSACTION_AUTHORIZE, including a null status.
     */
    override fun isRecurring(): Boolean = isNotAuthorizeTransaction

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> = buildHistory(context)

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard()

    /**
     * Only full and confirmation cancellations are archived; a partial cancellation is not, which
     * affects both this flag and the history built below.
     */
    override fun isArchived(): Boolean {
            val status = prepaidTimelineItem.getDomainTimelineItem().transactionType
            val archivedStatuses =
                listOf(
                    TransactionType.TRANSACTION_CANCELLATION.name,
                    TransactionType.CONFIRMATION_CANCELLATION.name,
                )
            return status in archivedStatuses
        }

    /**
     * The order of entries is fixed. For example, TRANSACTION_CANCELLATION gives [cancelled,
     * payment done], TRANSACTION_PARTIAL_CANCELLATION gives [payment done, partial cancelled], and
     * any other status gives just [payment done].
     */
    private fun buildHistory(context: Context): MutableList<TimelineItemDetailsHistory> {
        val history = mutableListOf<TimelineItemDetailsHistory>()

        val status = prepaidTimelineItem.getDomainTimelineItem().transactionType
        if (isArchived()) history += buildCancelledHistory(context)
        history += buildPaymentDoneHistory(context)
        if (status == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name) history += buildPartialCancelledHistory(context)

        return history
    }

    private fun buildCancelledHistory(context: Context): TimelineItemDetailsHistory {
        val title = context.getString(R.string.timeline_payment_cancelled)
        // Cancellation entries take their date from the inherited getFormattedDate, while the
        // payment entry formats the item's own timestamp.
        val date = getFormattedDate()
        val drawable = context.getColorFromAttr(R.attr.gradientStart)
        val drawableBlack2A2A2A = context.getColorCompat(R.color.black_dark_2A2A2A)

        return TimelineItemDetailsHistory(title, date, drawable, drawableBlack2A2A2A)
    }

    private fun buildPartialCancelledHistory(context: Context): TimelineItemDetailsHistory {
        val title = context.getString(R.string.timeline_payment_partial_cancelled)
        val date = getFormattedDate()
        val drawable = context.getColorFromAttr(R.attr.gradientStart)
        val drawableBlack2A2A2A = context.getColorCompat(R.color.black_dark_2A2A2A)

        return TimelineItemDetailsHistory(title, date, drawable, drawableBlack2A2A2A)
    }

    private fun buildPaymentDoneHistory(context: Context): TimelineItemDetailsHistory {
        val title = context.getString(R.string.payment_done)
        // A missing timestamp leaves the payment entry with an empty date instead of failing.
        val date = prepaidTimelineItem.details.timestamp?.formatTimestamp().orEmpty()
        val drawable = context.getColorFromAttr(R.attr.gradientStart)
        val drawableBlack2A2A2A = context.getColorCompat(R.color.black_dark_2A2A2A)

        return TimelineItemDetailsHistory(title, date, drawable, drawableBlack2A2A2A)
    }

    // Cards without a known type are treated as recurring.
    private val cardType: PrepaidCardType
        get() = prepaidTimelineItem.details.cardType ?: PrepaidCardType.RECURRING

    /**
     * Only PLASTIC cards get the credit card icon. RECURRING, which also covers a null card type,
     * and every other type get the virtual card icon.
     */
    private fun getCardIconLabel(context: Context): String =
        when (cardType) {
            PrepaidCardType.PLASTIC -> context.getString(R.string.icon_credit_card)
            else -> context.getString(R.string.icon_virtual_card)
        }

    /**
     * Only RECURRING uses the virtual card text, while every other type, PLASTIC included, uses
     * the plastic card text. Both embed the debit or prepaid label from programIdResource.
     */
    private fun getOriginDescription(context: Context): String =
        when (cardType) {
            PrepaidCardType.RECURRING -> {
                context.getString(
                    R.string.timeline_transaction_origin_virtual_card_multiple_card,
                    context.getString(programIdResource),
                )
            }
            else -> {
                context.getString(
                    R.string.timeline_transaction_origin_plastic_card_multiple_card,
                    context.getString(programIdResource),
                )
            }
        }

    private val programIdResource: Int
        get() {
            // A null programId skips the lookup and yields the prepaid label. So does any lookup
            // result other than DEBIT_EXT or DEBIT_PRD.
            val programId = prepaidTimelineItem.getDomainTimelineItem().cardInfo.programId
            return when (programId?.let { CardProgramIdType.fromProgramId(it) }) {
                CardProgramIdType.DEBIT_EXT,
                CardProgramIdType.DEBIT_PRD,
                -> R.string.timeline_transaction_onrigin_program_id_type_debit
                else -> R.string.timeline_transaction_onrigin_program_id_type_prepaid
            }
        }

    private val isActiveTransaction: Boolean
        get() {
            val status = prepaidTimelineItem.getDomainTimelineItem().transactionType

            // Cancellation statuses are the same three checked by getHint, so this is false
            // exactly when the hint is a cancelled or partially cancelled one.
            val hasStatus =
                status != TransactionType.TRANSACTION_CANCELLATION.name &&
                    status != TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name &&
                    status != TransactionType.CONFIRMATION_CANCELLATION.name

            return hasStatus
        }

    private val isNotAuthorizeTransaction: Boolean
        get() {
            val status = prepaidTimelineItem.getDomainTimelineItem().transactionType

            return status != TransactionType.TRANSACTION_AUTHORIZE.name
        }

    /**
     * The icon label and the description are both derived from cardType, so the two parts always
     * describe the same card type.
     */
    override fun getTransactionOriginInfo(context: Context): TimelineItemDetailsTransactionOriginInfo =
        TimelineItemDetailsTransactionOriginInfo(
            getCardIconLabel(context),
            getOriginDescription(context),
        )

    override fun hasDiscount(): Boolean = false

    override fun getBankName(context: Context): String = ""

    override fun isCancelable(): Boolean = true

    override fun hasReceipt(): Boolean = false

    override fun isScheduled(): Boolean = false

    override fun isReversible(): Boolean = false

    override fun isShared(): Boolean = false

    override fun isEditable(): Boolean = true

    override fun getCategoryName(context: Context): String = ""

    override fun isLocked(): Boolean = false

    override fun isInternational(): Boolean = false

    override fun getRawCode(): String = ""

    override fun isPending(): Boolean = false

    override fun getDescriptionText(context: Context): String = ""

    override fun isRefundable(): Boolean = false

    override fun hasAttachment(): Boolean = false

    override fun isSelected(): Boolean = false

    override fun isVisible(): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun isAvatarShown(): Boolean = false

    /**
     * Unlike the other placeholders, the avatar always carries the point-of-sale outline icon
     * label.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo =
        TimelineItemDetailsAvatarInfo(context.getString(R.string.icon_pos_outline))

    override fun isConfirmed(): Boolean = false

    override fun isBlocked(): Boolean = true

    override fun isTimeout(): Boolean = false

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the wrapped item is written, which keeps the parcel format identical to
     * TimelineItemPrepaidCard's own and lets CREATOR rebuild this wrapper from it.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = prepaidTimelineItem.writeToParcel(parcel, flags)
}
