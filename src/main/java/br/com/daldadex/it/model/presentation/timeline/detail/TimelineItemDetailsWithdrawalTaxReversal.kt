/*
 * Adapts a withdrawal tax reversal timeline entry to the details contract of TimelineItemDetails
 * by overriding each of its hooks. Most hooks return empty strings, default info objects or fixed
 * flags. Only the name, avatar and history read the wrapped item's person type and details. The
 * item is the only state. Parceling writes just that item, and the creator rebuilds the wrapper by
 * reading the item back with the item's own creator.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawalReversalTax

import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getThemeColor
import com.daldadex.iti.core.extensions.toFormattedDate

import kotlin.collections.listOf

/**
 * Holds one reversal item and hands it to the base class, so every hook reads the same item.
 */
class TimelineItemDetailsWithdrawalTaxReversal(
    override val item: TimelineItemWithdrawalReversalTax
) : TimelineItemDetails(item), Parcelable {

    /**
     * Help and support both return a default info object, with nothing taken from the item.
     */
    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getCategoryName(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_tax_reversal)
    }

    override fun getHint(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_tax_reversal)
    }

    /**
     * The raw code, bank name and description are all empty strings for this entry.
     */
    override fun getRawCode(): String {
        return ""
    }

    override fun getLocalizedName(context: Context): String {
        // Picks by recipientPersonType, while the avatar hooks switch on item.personType. For
        // PJ_PERSON, the company name wins and the personal name is the fallback. A missing name
        // becomes an empty string, so the formatted text never holds null.
        val originDabsName = when (item.recipientPersonType()) {
            PersonType.PF_PERSON -> item.details.name().orEmpty()
            PersonType.PJ_PERSON -> item.details.companyName() ?: item.details.name().orEmpty()
        }

        return context.getString(R.string.to_name, originDabsName)
    }

    override fun getBankName(context: Context): String {
        return ""
    }

    override fun getAccountInfo(context: Context) =
        TimelineItemDetailsAccountInfo()

    override fun getDescriptionText(context: Context) =
        ""

    /**
     * Both branches build a gradient avatar. PF uses the short text from getAvatarName, while PJ
     * reuses the full string that getLocalizedName builds, such as the to_name text with the
     * company name.
     */
    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo =
        when (item.personType) {
            PersonType.PF_PERSON ->
                TimelineItemDetailsAvatarInfo(
                    avatarName = getAvatarName(),
                    backgroundColor = R.color.pink_california_FF5592,
                    imageColor = R.color.orange_light_FB9000,
                    background = R.drawable.background_gradient_pf,
                    hasGradient = true
                )
            PersonType.PJ_PERSON ->
                TimelineItemDetailsAvatarInfo(
                    avatarName = getLocalizedName(context),
                    backgroundColor = R.color.tokio_start_54A1FB,
                    imageColor = R.color.tokio_end_6F1DFF,
                    background = R.drawable.background_gradient_pj,
                    hasGradient = true
                )
        }

    /**
     * Falls back step by step until it reaches an empty string. For PJ it tries the company avatar
     * text, then the personal avatar text, then empty. For PF it tries only the personal avatar
     * text.
     */
    fun getAvatarName(): String {
        return when (item.personType) {
            PersonType.PF_PERSON -> item
                .details
                .avatarText()
                ?: ""
            PersonType.PJ_PERSON -> item.details.companyAvatarText()
                ?: item.details.avatarText()
                ?: ""
        }
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    /**
     * Returns a new ShapeDrawable on each call rather than loading a resource.
     */
    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    /**
     * Builds exactly two rows in this order: first the reversal event dated by getFormattedDate,
     * then the cost row dated by item.details.date(). If that date is null, the cost row gets an
     * empty date. Both rows resolve the same theme gradientStart background and dark circle color
     * from the given context.
     */
    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        val installmentContractedDate = item.details.date()?.toFormattedDate() ?: ""
        return listOf(
            TimelineItemDetailsHistory(
                title = context.getString(R.string.timeline_digital_withdrawal_tax_reversal),
                date = getFormattedDate(),
                backgroundColor = context.getThemeColor(R.attr.gradientStart),
                circleColor = context.getColorCompat(R.color.black_dark_2A2A2A)
            ),
            TimelineItemDetailsHistory(
                title = context.getString(R.string.timeline_digital_withdrawal_tax_reversal_history_cost),
                date = installmentContractedDate,
                backgroundColor = context.getThemeColor(R.attr.gradientStart),
                circleColor = context.getColorCompat(R.color.black_dark_2A2A2A)
            )
        )
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun hasAttachment(): Boolean {
        return false
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun hasDiscount(): Boolean {
        return false
    }

    /**
     * Only isAvatarShown, isBlocked, isCancelable and isConfirmed return true. Every flag is a
     * constant that ignores the item.
     */
    override fun isAvatarShown(): Boolean {
        return true
    }

    override fun isBlocked(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isConfirmed(): Boolean {
        return true
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun isFavorite(): Boolean {
        return false
    }

    override fun isInternational(): Boolean {
        return false
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun isPending(): Boolean {
        return false
    }

    override fun isRecurring(): Boolean {
        return false
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun isReversible(): Boolean {
        return false
    }

    override fun isScheduled(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun isSelectedAlt(): Boolean {
        return false
    }

    override fun isShared(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    /**
     * No file descriptors are written, so the contents mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the item's own fields, so createFromParcel must read back exactly what the item
     * writes, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }

    /**
     * The name CREATOR is required so the Android framework can find this creator on the
     * Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsWithdrawalTaxReversal> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsWithdrawalTaxReversal {
            return TimelineItemDetailsWithdrawalTaxReversal(
                TimelineItemWithdrawalReversalTax.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<TimelineItemDetailsWithdrawalTaxReversal?> {
            return arrayOfNulls(size)
        }
    }
}
