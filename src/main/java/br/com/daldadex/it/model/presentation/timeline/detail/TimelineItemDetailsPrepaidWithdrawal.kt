/*
 * Adapts a prepaid card timeline entry into the detail-screen contract for cash withdrawals and
 * their cancellations. The wrapped TimelineItemPrepaidCard is the only state. Every value that
 * varies is read from its detailsVO or prepaidDetails, while most other overrides return fixed
 * flags or empty holders. Methods taking a Context resolve string resources, so they need a live
 * Context. The card type and program ID together pick the transaction-origin icon and text, and
 * parceling round-trips solely through the wrapped item.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.MessageTypeIndicator
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPrepaidCard
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

import com.daldadex.iti.core.extensions.toFormattedText
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

/**
 * The same item is handed to the superclass and kept here, and it is also the whole parcel
 * payload.
 */
class TimelineItemDetailsPrepaidWithdrawal(private val prepaidItem: TimelineItemPrepaidCard) : TimelineItemDetails(prepaidItem), Parcelable {

    /**
     * Shows the value held in detailsVO, formatted by the toFormattedText extension.
     */
    override fun getDisplayText(): String {
        return prepaidItem.detailsVO.value.toFormattedText()
    }

    override fun getRawCode(): String = ""

    override fun getDescriptionText(context: Context): String = ""

    override fun getLocalizedName(context: Context): String = ""

    override fun getCategoryName(context: Context): String = ""

    /**
     * From here the flags are constants that ignore the wrapped item; isArchived further down is
     * the only flag that reads it.
     */
    override fun isConfirmed(): Boolean = false

    override fun isEditable(): Boolean = false

    override fun isFavorite(): Boolean = true

    override fun isLocked(): Boolean = false

    override fun isAvatarShown(): Boolean = false

    override fun isBlocked(): Boolean = false

    override fun isCancelable(): Boolean = true

    override fun isRecurring(): Boolean = false

    override fun isInternational(): Boolean = false

    override fun isScheduled(): Boolean = false

    override fun isReversible(): Boolean = false

    override fun isShared(): Boolean = false

    override fun isTimeout(): Boolean = true

    override fun isPending(): Boolean = false

    override fun isSelected(): Boolean = true

    override fun isVisible(): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun isRefundable(): Boolean = false

    override fun hasDiscount(): Boolean = false

    override fun hasAttachment(): Boolean = false

    override fun hasReceipt(): Boolean = true

    /**
     * Only an exact match on the WITHDRAWAL id yields the withdrawal title, and any other
     * indicator falls to the cancellation title.
     */
    override fun getHint(context: Context): String =
            if (prepaidItem.detailsVO.messageTypeIndicator == MessageTypeIndicator.WITHDRAWAL.id) {
                context.getString(R.string.timeline_item_prepaid_withdrawal_title)
            } else {
                context.getString(R.string.timeline_item_prepaid_withdrawal_cancellation_title)
            }

    /**
     * True only for the WITHDRAWAL_CANCELLATION id, so an indicator matching neither id gets the
     * cancellation hint but is not archived.
     */
    override fun isArchived(): Boolean = prepaidItem.detailsVO.messageTypeIndicator == MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getStatusText(context: Context): String =
            context.getString(R.string.timeline_item_details_prepaid_withdrawal_atm_bank)

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        val icon = context.getString(R.string.icon_pos_outline)
        return TimelineItemDetailsAvatarInfo(icon)
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> = emptyList()

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    /**
     * Formats detailsVO.additionalInfo.value the same way getDisplayText formats its value.
     */
    override fun getMemo(): String = prepaidItem.detailsVO.additionalInfo.value.toFormattedText()

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard = TimelineItemDetailsCreditCard()

    override fun getBankName(context: Context): String = ""

    /**
     * Card type of the transaction, [PrepaidCardType.RECURRING] when none is given.
     */
    private val cardType: PrepaidCardType
        get() = prepaidItem.detailsVO.prepaidCardType ?: PrepaidCardType.RECURRING

    /**
     * Icon label of the card: a credit card icon for plastic cards, a virtual card icon otherwise.
     */
    private fun getCardIconLabel(context: Context): String {
        // Reads the card type with its RECURRING fallback, so a missing type gets the virtual card
        // icon.
        return when (cardType) {
            PrepaidCardType.PLASTIC -> context.getString(R.string.icon_credit_card)
            else -> context.getString(R.string.icon_virtual_card)
        }
    }

    private fun getOriginText(context: Context): String {
        // RECURRING, including a missing type, takes the virtual-card wording, and every other
        // type takes the plastic-card wording. Both fill their placeholder with the debit or
        // prepaid name from programIdNameRes.
        return when (cardType) {
            PrepaidCardType.RECURRING -> context.getString(R.string.timeline_transaction_origin_virtual_card_multiple_card, context.getString(programIdNameRes))
            else -> context.getString(R.string.timeline_transaction_origin_plastic_card_multiple_card, context.getString(programIdNameRes))
        }
    }

    /**
     * Get which card type name to represent.
     * The program ID values must be converted to the corresponding program ID type from [CardProgramIdType].
     * Check if it is a [CardProgramIdType.DEBIT_PRD] or [CardProgramIdType.DEBIT_EXT],
     * if it is, return text for debit, otherwise return text for prepaid.
     */
    @get:StringRes
    private val programIdNameRes: Int
        get() {
            // A null programId skips the lookup and leaves programId null, which lands in the
            // prepaid branch. For example, a card with no program ID shows the prepaid name.
            val programId = prepaidItem.prepaidDetails.card.programId?.let { CardProgramIdType.fromProgramId(it) }
            return when (programId) {
                CardProgramIdType.DEBIT_PRD,
                CardProgramIdType.DEBIT_EXT -> R.string.timeline_transaction_onrigin_program_id_type_debit
                else -> R.string.timeline_transaction_onrigin_program_id_type_prepaid
            }
        }

    /**
     * The icon follows the PLASTIC check and the text follows the RECURRING check, both read from
     * the same cardType.
     */
    override fun getTransactionOriginInfo(context: Context): TimelineItemDetailsTransactionOriginInfo {
        val icon = getCardIconLabel(context)
        val text = getOriginText(context)
        return TimelineItemDetailsTransactionOriginInfo(icon, text)
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo = TimelineItemDetailsHelpInfo()

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the wrapped item, in its own format, so createFromParcel must read it back
        // with TimelineItemPrepaidCard.CREATOR from the same position.
        this.prepaidItem.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<TimelineItemDetailsPrepaidWithdrawal> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineItemDetailsPrepaidWithdrawal> {
        override fun newArray(size: Int): Array<TimelineItemDetailsPrepaidWithdrawal?> {
            // The slots stay null until the framework fills them.
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsPrepaidWithdrawal {
            // Rebuilds the wrapper around a freshly read item, mirroring writeToParcel.
            return TimelineItemDetailsPrepaidWithdrawal(TimelineItemPrepaidCard.CREATOR.createFromParcel(parcel))
        }
    }
}
