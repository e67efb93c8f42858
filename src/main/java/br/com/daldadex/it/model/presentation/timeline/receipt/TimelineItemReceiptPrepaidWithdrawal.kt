/*
 * Turns a prepaid-card timeline item into a receipt for a withdrawal or its cancellation. It reads
 * the date, amount, bank name, card type and program id from the wrapped item, and returns empty
 * strings, nulls or fixed flags for every other receipt field. The transaction type picks the
 * source account type and the icon. The card type and program id together build the content
 * description. Parceling stores only the wrapped item, and CREATOR rebuilds the receipt from it,
 * so both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.MessageTypeIndicator
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView

import com.daldadex.iti.core.extensions.formatValue
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

class TimelineItemReceiptPrepaidWithdrawal(private val prepaidTimelineItem: TimelineItemPrepaidCard) :
    TimelineItemReceipt(prepaidTimelineItem), Parcelable {
    /**
     * The raw amount is null and the title is empty; the visible amount text comes only from
     * getFormattedAmount.
     */
    override fun getTitle(): String = ""
    override fun getAmount(): Double? = null
    override val headline: String?
        get() = ""
    override fun getNote(): String = ""

    override fun getTimeLabel(): String = prepaidTimelineItem.domainModel.dates.formattedDate.formatValue()
    override fun getFormattedAmount(): String = prepaidTimelineItem.domainModel.amount.formatValue()
    /**
     * Only the exact withdrawal id maps to PREPAID_WITHDRAWAL; any other transaction type,
     * including an unknown one, is reported as a cancellation.
     */
    override fun getSourceAccountType(): TimelineReceiptView.SourceAccountType? {
            if (prepaidTimelineItem.domainModel.transactionType == MessageTypeIndicator.WITHDRAWAL.id) {
                return TimelineReceiptView.SourceAccountType.PREPAID_WITHDRAWAL
            }
            return TimelineReceiptView.SourceAccountType.PREPAID_WITHDRAWAL_CANCELLATION
        }
    override fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType? = TimelineReceiptView.DestinationAccountType.PREPAID_WITHDRAWAL

    /**
     * Accessibility text is only the origin sentence, with no amount or date.
     */
    override fun getContentDescription(context: Context) = getOriginText(context)

    /**
     * Recurring cards get the virtual-card wording and every other card type gets the plastic-card
     * wording; both insert the program label as the format argument. For example, a recurring card
     * with a DEBIT_PRD program id gives the virtual-card text with the debit label.
     */
    private fun getOriginText(context: Context) = when (cardType) {
        PrepaidCardType.RECURRING -> context.getString(
            R.string.timeline_transaction_origin_virtual_card_multiple_card,
            context.getString(programIdLabelRes)
        )

        else ->
            context.getString(
                R.string.timeline_transaction_origin_plastic_card_multiple_card,
                context.getString(programIdLabelRes)
            )
    }

    /**
     * A missing card type counts as RECURRING, so a null card type yields the virtual-card
     * wording.
     */
    private val cardType: PrepaidCardType
        get() = prepaidTimelineItem.domainModel.cardType ?: PrepaidCardType.RECURRING

    // Debit program ids get the debit label, everything else (or no id) the prepaid one.
    private val programIdLabelRes: Int
        get() {
            val cardProgramIdType =
                prepaidTimelineItem.prepaidDetails.cardInfo.programId?.let { CardProgramIdType.fromProgramId(it) }

            // This is a string resource id, not text; getOriginText resolves it with
            // context.getString before inserting it.
            val label =
                if (cardProgramIdType == CardProgramIdType.DEBIT_EXT || cardProgramIdType == CardProgramIdType.DEBIT_PRD) {
                    R.string.timeline_transaction_onrigin_program_id_type_debit
                } else {
                    R.string.timeline_transaction_onrigin_program_id_type_prepaid
                }
            return label
        }

    /**
     * A missing bank name becomes an empty string, so callers never receive null.
     */
    override fun getBankName(): String = prepaidTimelineItem.prepaidDetails.cardInfo.bankName ?: ""

    override fun getDetailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = TimelineReceiptView.DetailsTransactionAccountType.IT_WITHDRAWAL
    override val glyphResource: Int?
        get() = null

    override val destinationLabel: String?
        get() = ""

    override val accountName: String?
        get() = ""

    override fun getTypeLabel(): String? = ""

    override val detailsText: String?
        get() = ""

    override fun getCounterpartyDocument(): String = ""


    override fun getTimeText(): String = ""
    override fun getLabel(): String? = null

    override val disclaimer: String?
        get() = null
    override fun getCategory(): String = ""
    override val badgeText: String?
        get() = ""

    override fun getDescription(): String = ""

    override fun isExpandable(): Boolean = false
    override val isDetailed: Boolean
        get() = false

    override fun isShareable(): Boolean = false
    override val isAnonymous: Boolean
        get() = false

    override fun isReversible(): Boolean = false
    override fun isEditable(): Boolean = false

    override val isCopyable: Boolean
        get() = false
    override val isRefundable: Boolean
        get() = false

    override val isPending: Boolean
        get() = false
    override val isFailed: Boolean
        get() = false
    /**
     * isVerified and hasAdditionalInfo are the only flags here that are fixed to true; every other
     * boolean in this class is false.
     */
    override val isVerified: Boolean
        get() = true
    override val hasAdditionalInfo: Boolean
        get() = true

    override val detailText: String?
        get() = ""
    override fun getSupportText(): String? = ""
    override val statusText: String?
        get() = ""
    override val message: String?
        get() = ""

    override val isRecurring: Boolean
        get() = false

    override fun describeContents(): Int = 0
    /**
     * Nothing of this class itself is written, so createFromParcel must read exactly one
     * TimelineItemPrepaidCard; any new field would need writing and reading on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        prepaidTimelineItem.writeToParcel(parcel, flags)
    }

    /**
     * Only cancellations get a value, and it is a color resource rather than a drawable;
     * withdrawals and all other types return null.
     */
    override fun getIconResId(context: Context): Int? {
        if (prepaidTimelineItem.domainModel.transactionType == MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id) {
            return R.color.green_00885A
        }
        return null
    }

    /**
     * Returns a new default details object on each call, without using any data from this item.
     */
    override fun getDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo {
        return TimelineItemPixQRCodeDetailsInfo()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemReceiptPrepaidWithdrawal> {
            // Reverses writeToParcel by reading the wrapped card through its own CREATOR and
            // wrapping it again.
            override fun createFromParcel(parcel: Parcel) =
                TimelineItemReceiptPrepaidWithdrawal(TimelineItemPrepaidCard.CREATOR.createFromParcel(parcel))

            // Gives a null-filled array of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemReceiptPrepaidWithdrawal>(size)
        }
    }
}
