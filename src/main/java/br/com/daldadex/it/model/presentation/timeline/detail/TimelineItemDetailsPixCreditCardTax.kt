/*
 * Presents a Pix credit-card tax timeline entry on the detail screen by wrapping a
 * TimelineItemPixCreditCardTax and answering the TimelineItemDetails queries. Only the card data
 * comes from the wrapped item. Texts, avatar, account, history and help come from string
 * resources, empty strings or default-constructed objects. The flags mark the entry as outgoing
 * with its amount and date shown, and turn off every action such as cancel, refund, share or
 * repeat. Parceling stores only the wrapped item, and the nested Creator rebuilds the wrapper
 * around it.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCreditCardTax
import com.daldadex.iti.core.extensions.getColorCompat

class TimelineItemDetailsPixCreditCardTax(private val taxInfo: TimelineItemPixCreditCardTax) : TimelineItemDetails(taxInfo), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsPixCreditCardTax> = Creator()
    }

    override fun getHint(context: Context): String = context.getString(R.string.payment_sent)

    override fun getLocalizedName(context: Context): String = context.getString(R.string.timeline_credit_card_tax)

    override fun getAvatarInfo(context: Context) = TimelineItemDetailsAvatarInfo()

    override fun getAccountInfo(context: Context) = TimelineItemDetailsAccountInfo()

    override fun getHistory(context: Context) = emptyList<TimelineItemDetailsHistory>()

    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    override fun getTransferTax() = TimelineItemDetailsTransferTax()

    /**
     * Builds a new TimelineItemDetailsCreditCard on each call from the wrapped item's card,
     * passing the fields in name, number, due-day order.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        // Missing card fields fall back to empty strings
        val name = taxInfo.creditCard().name().orEmpty()
        val number = taxInfo.creditCard().number().orEmpty()
        val dueDay = taxInfo.creditCard().dueDay().orEmpty()

        return TimelineItemDetailsCreditCard(name, number, dueDay, true)
    }

    override fun getSupportInfo(context: Context) = TimelineItemDetailsHelpInfo(context.getString(R.string.pix), "")

    override fun getHelpInfo(context: Context) = TimelineItemDetailsHelpInfo()

    override fun getDimension(context: Context) = context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the wrapped item's data, written by that item's own writeToParcel.
        // readFromParcel must read it back with the same item's CREATOR so the layout matches.
        taxInfo.writeToParcel(parcel, flags)
    }

    override fun getReceiverName(context: Context) = ""

    override fun getSubtitle(context: Context) = ""

    override fun getDescription(context: Context) = ""

    override fun getTransactionId() = ""

    override fun getAuthenticationCode() = ""

    override fun showsAmount() = true

    override fun showsDate() = true

    override fun isOutgoing() = true

    override fun canCancel() = false

    override fun canRefund() = false

    override fun canShare() = false

    override fun canRepeat() = false

    override fun canSchedule() = false

    override fun hasReceipt() = false

    override fun hasAttachment() = false

    override fun hasDescription() = false

    override fun hasReceiver() = false

    override fun hasSender() = false

    override fun hasInstallments() = false

    override fun isScheduled() = false

    override fun isPending() = false

    override fun isRefunded() = false

    override fun isCanceled() = false

    override fun isIncoming() = false

    override fun showsQrCode() = false

    class Creator : Parcelable.Creator<TimelineItemDetailsPixCreditCardTax> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = newTaxArray(size)

        /**
         * Reverses writeToParcel by rebuilding the tax item first and then wrapping it, so any
         * change to what is written must be mirrored here.
         */
        fun readFromParcel(parcel: Parcel) = TimelineItemDetailsPixCreditCardTax(TimelineItemPixCreditCardTax.CREATOR.createFromParcel(parcel))

        fun newTaxArray(size: Int) = arrayOfNulls<TimelineItemDetailsPixCreditCardTax?>(size)
    }

}
