/*
 * Presents a withdrawal-tax timeline entry through the TimelineItemDetails contract, deriving
 * holder name, avatar, secondary text and raw code from the wrapped item's person type. Every
 * other detail is a fixed empty object, an empty string or a constant flag that ignores the item.
 * Parcelling writes only the wrapped item, and CREATOR rebuilds the details object by reading that
 * item back, so both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawalTax
import com.daldadex.iti.core.extensions.digitsOnly

/**
 * The wrapped item is the only state; every derived value is recomputed from it on each call.
 */
class TimelineItemDetailsWithdrawalTax(override val item: TimelineItemWithdrawalTax) : TimelineItemDetails(item), Parcelable {

    override fun getHint(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_tax)
    }

    override fun getLocalizedName(context: Context): String {
        // The holder name fills the format argument, so a PF holder with a null name yields the
        // template with an empty name.
        return context.getString(R.string.timeline_digital_withdrawal_in_account_of, getAccountHolderName())
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // This when is an expression with no else branch, so it must cover every PersonType;
        // adding a type means adding a branch here and in the other when blocks below.
        return when (item.holderPersonType()) {
            PersonType.PF_PERSON -> TimelineItemDetailsAvatarInfo(
                getAccountHolderName(),
                R.color.pink_california_FF5592,
                R.color.orange_light_FB9000,
                R.drawable.background_gradient_pf,
                true
            )
            // A PJ avatar is labelled with the full localized phrase from getLocalizedName, not
            // the bare company name used for PF.
            PersonType.PJ_PERSON -> TimelineItemDetailsAvatarInfo(
                getLocalizedName(context),
                R.color.tokio_start_54A1FB,
                R.color.tokio_end_6F1DFF,
                R.drawable.background_gradient_pj,
                true
            )
        }
    }

    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun getSecondaryText(): String {

        // Branches on item.personType, while the avatar and holder name branch on
        // item.holderPersonType().
        return when (item.personType) {
            PersonType.PF_PERSON -> {
                ""
            }
            PersonType.PJ_PERSON -> {
                // The company document is returned as stored, without the digitsOnly filtering
                // that getRawCode applies.
                item.holder().companyDocument() ?: ""
            }
        }
    }

    fun getAccountHolderName(): String {
        return when (item.holderPersonType()) {
            PersonType.PF_PERSON -> {
                item.holder().name() ?: ""
            }
            PersonType.PJ_PERSON -> {
                // Falls back from company name to personal name to an empty string; a null company
                // name with a set name returns that name.
                item.holder().companyName() ?: item.holder().name() ?: ""
            }
        }
    }

    override fun getRawCode(): String {
        return when (item.personType) {
            PersonType.PF_PERSON -> {
                // Only a PF holder has a raw code, taken from the person document after
                // digitsOnly; a missing document gives an empty string.
                item.holder().personDocument()?.digitsOnly() ?: ""
            }
            PersonType.PJ_PERSON -> {
                ""
            }
        }
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        // Default-constructed placeholders are returned here and in the help, support, tax and
        // card getters, with no data from the item.
        return TimelineItemDetailsAccountInfo()
    }

    override fun getBankName(context: Context): String {
        return context.getString(R.string.icon_withdrawal_outline)
    }

    override fun getCategoryName(context: Context): String = ""

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return listOf()
    }

    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    /**
     * The flags from here down are constants and ignore the item.
     */
    override fun hasDiscount() = false

    override fun isCancelable() = true

    override fun hasReceipt() = false

    override fun isScheduled() = false

    override fun isReversible() = false

    override fun isShared() = false

    override fun isRecurring() = true

    override fun isLocked() = false

    override fun isInternational() = false

    override fun isPending() = false

    override fun isRefundable() = true

    override fun hasAttachment() = false

    override fun isSelected() = false

    override fun isFavorite() = false

    override fun isVisible() = true

    override fun isEnabled() = false

    override fun isAvatarShown() = false

    override fun isConfirmed() = false

    override fun isBlocked() = false

    override fun describeContents() = 0

    /**
     * Only the wrapped item is written, so nothing computed by this class survives parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsWithdrawalTax> = object : Parcelable.Creator<TimelineItemDetailsWithdrawalTax> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsWithdrawalTax {
                // Reading relies on the parcel holding exactly what item.writeToParcel wrote, in
                // the same order.
                val item = TimelineItemWithdrawalTax.CREATOR.createFromParcel(parcel)
                return TimelineItemDetailsWithdrawalTax(item)
            }

            override fun newArray(size: Int): Array<TimelineItemDetailsWithdrawalTax?> {
                // Filled with nulls, as Parcelable.Creator requires for typed arrays.
                return arrayOfNulls(size)
            }
        }
    }
}
