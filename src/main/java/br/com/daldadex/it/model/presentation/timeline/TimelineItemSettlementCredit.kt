/*
 * Adapts a timeline domain item for a settlement credit into the timeline's presentation contract.
 * It supplies fixed resource strings and colors, a subtitle taken from the transaction date, and a
 * currency-formatted amount. The item cannot be expanded or clicked, and it has no receipt,
 * header, footer, badge or numeric amount. Parceling writes only the wrapped domain item, and the
 * nested Creator rebuilds the wrapper by reading that same item back.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.getColorCompat

class TimelineItemSettlementCredit(domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem),
    Parcelable {

    /**
     * Kept so the transaction lookups and the parcel write can reach the item, since the
     * constructor parameter otherwise only goes to the superclass.
     */
    private val domainItem: TimelineItemVO = domainTimelineItem

    override fun getCardIconName(context: Context): String {
        return context.getString(R.string.icon_card_outline)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.timeline_settlement_credit_title)
    }

    override fun getPrimaryColor(context: Context): Int {
        return getColorCompat(context, R.color.black_dark_2A2A2A)
    }

    override fun getSecondaryColor(context: Context): Int {
        return getColorCompat(context, R.color.black_dark_2A2A2A)
    }

    override fun getSubtitle(context: Context): String {
        // A null transaction date gives an empty subtitle instead of null.
        val date = domainItem.getTransaction().getDate() ?: ""
        return date
    }

    /**
     * The shown amount comes from getAmountText instead, which formats the transaction amount
     * directly.
     */
    override fun getAmountValue(): Double? = null

    override fun getAmountColor(context: Context): Int {
        return getColorCompat(context, R.color.green_dark_0A6E3C)
    }

    override fun getDetails(): TimelineItemDetails? {
        // Gives a blank details object built around this item, not null.
        return TimeLineItemDetailsBlank(this)
    }

    override fun getAccessibilityText(context: Context): String {
        // The date is passed without getSubtitle's empty-string fallback, and getTimeText comes
        // from the superclass.
        return context.getString(
            R.string.timeline_item_settlement_credit_acs,
            formatCurrency(domainItem.getTransaction().getAmount()),
            domainItem.getTransaction().getDate(),
            getTimeText()
        )
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun getAmountText(): SpannableString {
        return SpannableString(formatCurrency(domainItem.getTransaction().getAmount()))
    }

    override fun getNote(): String {
        return ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must mirror createFromParcel, which reads one TimelineItemVO through its CREATOR and
        // wraps it.
        domainItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getHeaderText(): String? {
        return null
    }

    override fun getFooterText(): String? {
        return null
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun getBadgeValue(): Int? {
        return null
    }

    override fun isAvailable(): Boolean {
        return true
    }

    class Creator : Parcelable.Creator<TimelineItemSettlementCredit> {
        override fun createFromParcel(parcel: Parcel): TimelineItemSettlementCredit {
            return TimelineItemSettlementCredit(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemSettlementCredit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemSettlementCredit> = Creator()
    }
}
