/*
 * Adapts a received Pix credit from the timeline domain object to the TimelineItem presentation
 * contract, supplying the icon, texts, colors, accessibility text and details screen. The wrapped
 * domain item is the only state, and the getters that use data read from it. Parceling writes only
 * that item, so CREATOR rebuilds the wrapper by passing the item read back to the constructor. The
 * numeric amount, receipt, badge, title and description are absent, and the item is enabled but
 * not cancelable.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditReceived
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.getColorValue

class TimelineItemPixCreditReceived(domainTimelineItem: TimelineItemVO) :
    TimelineItem(domainTimelineItem), Parcelable {

    val domainItem: TimelineItemVO = domainTimelineItem

    override fun getIconLabel(context: Context): String {
        // The stored type is a string compared with the enum's name, so an item whose type is
        // anything other than PIX_CREDIT gets an empty icon label.
        return if (domainItem.transactionType != TransactionType.PIX_CREDIT.name) "" else
        context.getString(R.string.icon_money)
    }

    override fun getDetailText(context: Context) =
        domainItem.detail.text ?: ""

    override fun getTextColor(context: Context): Int {
        return getColorValue(context, R.color.black_dark_2A2A2A)
    }

    /**
     * The displayed amount is the formatted detail value, while getAmountValue below supplies no
     * number.
     */
    override fun getFormattedAmount() = SpannableString(
        domainItem.detail.value.formatAmount())

    override fun getAmountValue(): Double? {
        return null
    }

    override fun getAmountColor(context: Context) = getColorValue(context, R.color.green_dark_0A6E3C)

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    /**
     * The details screen receives this wrapper and reads the posting through it.
     */
    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsPixCreditReceived(this)

    override fun getAccessibilityText(context: Context): String {
        // Fills the resource's placeholders in the order detail text, amount, date, so the string
        // resource must expect that order.
        return String.format(context.getString(R.string.timeline_pix_credit_payment_acessibility),
            getDetailText(context), getFormattedAmount(), getFormattedDate())
    }


    override fun isEnabled(): Boolean = true

    override fun isCancelable(): Boolean = false

    override fun getSecondaryText(): String = ""

    override fun getBadgeCount(): Int? = null

    override fun getTitle(): String? = null

    override fun getDescription(): String? = null

    override val priority: Int get() = 0

    override fun getDisplayFlag(context: Context): Int {
        return 0
    }

    /** The received Pix's posting, as the details read it (payer document, value, key). */
    val pixDomainItem: TimelineItemVO get() = getTimelineItemVO()

    /**
     * Reads exactly what writeToParcel writes, a single TimelineItemVO, so any field added to one
     * side must be added to the other in the same position.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemPixCreditReceived> {
        override fun createFromParcel(parcel: Parcel): TimelineItemPixCreditReceived {
            return TimelineItemPixCreditReceived(
                TimelineItemVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimelineItemPixCreditReceived?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainItem.writeToParcel(parcel, flags)
    }

    override fun getPixKeyViaLabel(context: Context): String {
        return context.getString(R.string.pix_key_via)
    }
}
