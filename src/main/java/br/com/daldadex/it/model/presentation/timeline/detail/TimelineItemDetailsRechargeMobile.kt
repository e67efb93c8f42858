/*
 * Adapts a mobile recharge timeline item to the detail-screen contract of TimelineItemDetails.
 * Most answers are fixed; the ones that vary depend only on the item's transaction type string,
 * compared against TransactionType names, so any type outside the four recharge names falls into
 * the else branches. Amount, phone number and card data are read from the wrapped item's
 * detailsVO. Parceling writes only the wrapped item, and the Creator rebuilds the wrapper from it,
 * so both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.domainItem
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.features.installment.InstallmentDetails
import br.com.daldadex.it.features.installment.InstallmentType
import br.com.daldadex.it.features.timeline.toStringLabel
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemRechargeMobile

import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.data.recharge.cellphone.PhoneCarriersEnum
import com.daldadex.iti.features.recharge.cellphone.carriers.getIconResource

class TimelineItemDetailsRechargeMobile(private val timelineItem: TimelineItemRechargeMobile) : TimelineItemDetails(timelineItem), Parcelable {

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    /**
     * Reads the type through the base class's item.getTimelineItemVO(), while the flag methods
     * below read timelineItem.domainItem. Success types get the plain title, error types get the
     * error title, and anything else gets an empty hint.
     */
    override fun getHint(context: Context) = when (item.getTimelineItemVO().transactionType) {
        TransactionType.RECHARGE_MOBILE_CREDITCARD.name,
        TransactionType.RECHARGE_MOBILE_DEBIT.name -> context.getString(R.string.timeline_item_recharge_mobile_title)
        TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name,
        TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name -> context.getString(R.string.timeline_item_recharge_mobile_error_title)
        else -> ""
    }

    /**
     * The amount is turned into its string form first, and formatCurrency then formats that
     * string.
     */
    override fun getSubtitleText() = timelineItem.domainItem.detailsVO.amount.toString().formatCurrency()

    override fun getDescriptionText(context: Context) = context.getString(R.string.btn_change_cancel)

    /**
     * String interpolation turns a null phoneNumber into the text "null" rather than failing.
     */
    override fun getEmptyMessage() = "${timelineItem.domainItem.detailsVO.phoneNumber}"

    /**
     * The carrier is looked up by name from the phone number text. When getIconResource yields
     * null, the avatar falls back to a local icon URL taken from resources instead of a drawable
     * resource.
     */
    override fun getAvatarInfo(context: Context) =
            PhoneCarriersEnum.fromName(getEmptyMessage()).getIconResource()?.let { resId ->
                TimelineItemDetailsAvatarInfo(iconResource = resId)
            } ?: TimelineItemDetailsAvatarInfo(iconLocalUrl = context.getString(R.string.icon_recharge_phone))

    /**
     * Missing holder, number or brand become empty strings, and missing interest, fee or discount
     * become 0.0. Installments default to 0 and installmentValue to 0.0 before building
     * InstallmentDetails. The description is wrapped in parentheses, so a description D becomes
     * "(D)". totalValue is passed through unchanged.
     */
    override fun getCreditCardInfo(context: Context) = timelineItem.domainItem.detailsVO.let {
        TimelineItemDetailsCreditCard(
                cardBearer = it.cardHolder ?: "",
                cardNumber = it.cardNumber ?: "",
                cardBrand = it.cardBrand ?: "",
                hasDiscount = timelineItem.hasDiscount(),
                installmentType = "(${(it.installments
                        ?: 0).let { installments ->
                    val value = it.installmentValue ?: 0.0

                    (InstallmentDetails(installments, value) as InstallmentType).toDescription(false)
                }})",
                totalValue = it.totalValue,
                interestValue = it.interest?.toDouble() ?: 0.0,
                taxValue = it.fee?.value ?: 0.0,
                discountValue = it.discount?.toDouble() ?: 0.0,
                buttonText = timelineItem.domainTimelineItem.cardInfo.toStringLabel(context)
        )
    }

    override fun getAccountInfo(context: Context) = TimelineItemDetailsAccountInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return listOf()
    }

    override fun getSupportInfo(context: Context) = TimelineItemDetailsHelpInfo(
            keywordLabel = context.getString(R.string.attendance_faqs_recharge_keyword)
    )

    override fun getHelpInfo(context: Context) = TimelineItemDetailsHelpInfo()

    override fun getBankName(context: Context) = context.getString(R.string.timeline_item_recharge_mobile_error_description)

    override fun getTransferTax() = TimelineItemDetailsTransferTax()

    override fun getCategoryName(context: Context): String = ""

    override fun getRawCode(): String = ""

    override fun getLocalizedName(context: Context): String = ""

    /**
     * True only for the two error types, so a failed recharge is flagged and a successful one is
     * not.
     */
    override fun isFavorite() = when (timelineItem.domainItem.transactionType) {
        TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name,
        TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name -> true
        else -> false
    }

    /**
     * Error types report expired and success types do not; the explicit false branch gives the
     * same result as else.
     */
    override fun isExpired() = when (timelineItem.domainItem.transactionType) {
        TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name,
        TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name -> true
        TransactionType.RECHARGE_MOBILE_DEBIT.name,
        TransactionType.RECHARGE_MOBILE_CREDITCARD.name -> false
        else -> false
    }

    /**
     * Splits by payment method rather than outcome: both debit types are enabled and both credit
     * card types are not.
     */
    override fun isEnabled() = when (timelineItem.domainItem.transactionType) {
        TransactionType.RECHARGE_MOBILE_DEBIT.name,
        TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name -> true
        TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name,
        TransactionType.RECHARGE_MOBILE_CREDITCARD.name -> false
        else -> false
    }

    override fun hasReceipt() = false

    override fun hasAttachment() = false

    override fun isVisible() = true

    /**
     * The mirror of isEnabled: credit card types are locked and debit types are not, so no known
     * type is both enabled and locked.
     */
    override fun isLocked() = when (timelineItem.domainItem.transactionType) {
        TransactionType.RECHARGE_MOBILE_DEBIT.name,
        TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name -> false
        TransactionType.RECHARGE_MOBILE_CREDITCARD.name,
        TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name -> true
        else -> false
    }

    override fun isShared() = false

    override fun isInternational(): Boolean = false

    override fun isRefundable() = false

    override fun isCancelable() = false

    override fun isSplit() = false

    override fun isDisputed() = false

    override fun isPending() = false

    override fun isConfirmed() = true

    override fun isScheduled() = false

    override fun isRecurring() = true

    /**
     * Success types are archived and error types are not, which is the opposite of isExpired for
     * every known type.
     */
    override fun isArchived(): Boolean {
        return when (timelineItem.domainItem.transactionType) {
            TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name,
            TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name -> false
            TransactionType.RECHARGE_MOBILE_DEBIT.name,
            TransactionType.RECHARGE_MOBILE_CREDITCARD.name -> true
            else -> false
        }
    }

    override fun isBlocked() = false

    override fun isArchivedFlag() = false

    override fun isReversible() = false

    override fun hasDiscount() = false

    override fun isSelected() = true

    /**
     * The wrapper has no state of its own to save, so only the wrapped item is written, with the
     * same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timelineItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TimelineItemDetailsRechargeMobile> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsRechargeMobile {
            // Reads back exactly what writeToParcel wrote, by delegating to the wrapped item's own
            // creator.
            return TimelineItemDetailsRechargeMobile(TimelineItemRechargeMobile.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsRechargeMobile?> {
            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsRechargeMobile> = Creator()

        private const val STRING_KEY = -4386780291734839577L

        private val encodedChars = charArrayOf()

        // Decodes an obfuscated string literal from the encoded character table.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                // Each output char is the table char at offset plus index, XORed with index times
                // STRING_KEY and with the key's code, then narrowed to Int and Char. offset plus
                // length must not exceed the table size, or indexing throws.
                chars[index] = (encodedChars[index + offset].code.toLong() xor (index * STRING_KEY) xor key.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }

}
