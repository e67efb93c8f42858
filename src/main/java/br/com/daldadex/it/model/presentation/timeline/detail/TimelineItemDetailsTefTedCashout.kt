/*
 * Builds the detail-screen view of a TEF/TED cashout timeline entry by wrapping a
 * TimelineItemTefTedCashout and answering each TimelineItemDetails hook from it or with a fixed
 * value. Name, avatar and help text come from the wrapped item's details and person type, while
 * hint and account data are read from the inherited item's transaction. Most flags and several
 * getters return constants, so the screen's behaviour for this entry type is fixed here rather
 * than driven by the data. Parceling stores only the wrapped item and rebuilds this wrapper around
 * it on read.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedCashout

import com.daldadex.iti.core.extensions.formatDate

class TimelineItemDetailsTefTedCashout(
    private val timelineItem: TimelineItemTefTedCashout
) : TimelineItemDetails(timelineItem), Parcelable {

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // Physical persons (PF) get the icon_pf glyph and companies get icon_pj, as decided by
        // isPfPerson.
        val avatarIcon = if (isPfPerson()) context.getString(R.string.icon_pf) else context.getString(R.string.icon_pj)

        return TimelineItemDetailsAvatarInfo(avatarIcon)
    }

    override fun getLocalizedName(context: Context): String {
        // Companies prefer the trade name and fall back to the legal name; if the chosen value is
        // still null it becomes an empty string, so the to_name template always receives a
        // non-null argument.
        val destinationName = when (timelineItem.personType) {
            PersonType.PF_PERSON -> timelineItem.details.name()
            PersonType.PJ_PERSON -> timelineItem.details.tradeName() ?: timelineItem.details.name()
        } ?: ""

        return context.getString(R.string.to_name, destinationName)
    }

    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun isFavorite() = true
    override fun isRecurring() = true
    override fun isEnabled() = true
    override fun isAvatarShown() = true
    override fun hasAttachment() = true

    private fun isPfPerson(): Boolean {
        // The when has no else branch, so adding a PersonType constant stops this and
        // getLocalizedName from compiling until both handle it.
        return when (timelineItem.personType) {
            PersonType.PF_PERSON -> true
            PersonType.PJ_PERSON -> false
        }
    }

    override fun getCategoryName(context: Context) = ""

    override fun getBankName(context: Context) = ""

    override fun hasReceipt() = false

    override fun isRefundable() = false

    override fun isInternational() = false

    override fun getTransferTax() = TimelineItemDetailsTransferTax()

    override fun getRawCode() = ""

    override fun getHint(context: Context): String {
        return when {
            // The transaction type arrives as a string and is matched against enum names; only the
            // two cashout types get the payment_sent hint, and any other type gets an empty hint.
            item.transaction.transactionType() == TransactionType.CASHOUT_TEF.name || item.transaction.transactionType() == TransactionType.CASHOUT_TED.name -> {
                context.getString(R.string.payment_sent)
            }
            else -> ""
        }
    }

    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun isCancelable() = false

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return emptyList()
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        // Each missing account field becomes an empty string; the bank name first falls back to an
        // InstitutionMapper lookup by bank code and only then to empty.
        val destinationAccountInfo = item.transaction.destinationAccount()

        return TimelineItemDetailsAccountInfo(
            destinationAccountInfo.bankCode() ?: "",
            destinationAccountInfo.bankName() ?: InstitutionMapper.getInstitutionName(context, item.transaction.destinationAccount().bankCode()) ?: "",
            destinationAccountInfo.branch() ?: "",
            destinationAccountInfo.accountNumber() ?: "",
            destinationAccountInfo.accountDigit() ?: ""
        )
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        val info = timelineItem.details
        // Agency and account are joined with no separator between them, so name X, agency 0001,
        // account 12345 and digit 6 give X/000112345-6.
        val accountInfo = "${info.name()}/${info.agency()}${info.account()}-${info.digit()}"

        // The message is filled with the display text, the operation timestamp formatted as a date
        // (an empty string when the timestamp is missing) and the account string built above.
        return TimelineItemDetailsHelpInfo(
            context.getString(R.string.attendance_faqs_generic_keyword),
            context.getString(R.string.attendance_faqs_balance_generic_message, getDisplayText(), timelineItem.getOperation().timestamp.orEmpty().formatDate(), accountInfo)
        )
    }

    override fun getAdditionalHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun hasDiscount() = false

    override fun isReversible() = false

    override fun isSelected() = false

    override fun isVisible() = false

    override fun isBlocked() = false

    override fun isConfirmed() = false

    override fun isLocked() = false

    override fun isPending() = false

    override fun isScheduled() = false

    override fun isShared() = false

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        return TimelineItemDetailsCreditCard()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the wrapped item is written, and createFromParcel reads it back through the same
        // CREATOR; any field added to this class must be written and read in the same order on
        // both sides.
        timelineItem.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsTefTedCashout> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsTefTedCashout? {
            return TimelineItemDetailsTefTedCashout(TimelineItemTefTedCashout.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsTefTedCashout?> {
            return arrayOfNulls(size)
        }
    }
}
