/*
 * Shows a reversed withdrawal as a timeline entry by wrapping a domain TimelineItemVO and
 * overriding the withdrawal entry's display hooks: icon, refund label, dark text and a green
 * formatted amount. It opens no detail screen, receipt, sharing or subtitle. Parcelling writes
 * only the wrapped domain item, and the Creator rebuilds the entry by reading that item back, so
 * both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalReversal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.colorFrom
import com.daldadex.iti.core.extensions.formatAmount

/**
 * The same domain item is handed to the parent and kept here, so the parent and these overrides
 * read the same data.
 */
class TimelineItemWithdrawalReversal(
    private val domainItem: TimelineItemVO
) : TimelineItemWithdrawal(domainItem), Parcelable {

    fun getDomainItem(): TimelineItemVO {
        return domainItem
    }

    override fun getIconLabel(context: Context): String {
        return context.getString(R.string.icon_withdrawal_outline)
    }

    override fun getRefundLabel(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_refund)
    }

    override fun getTextColor(context: Context): Int {
        return colorFrom(context, R.color.black_dark_2A2A2A)
    }

    /**
     * Formats the raw amount value only; the colour is applied separately through getAmountColor.
     */
    override fun getAmountSpannable(): SpannableString {
        return SpannableString(getDomainItem().amount.value.formatAmount())
    }

    override fun getAmountColor(context: Context): Int {
        return colorFrom(context, R.color.green_dark_0A6E3C)
    }

    override fun createDetails(): TimelineItemDetails {
        return TimelineItemDetailsWithdrawalReversal(this)
    }

    /**
     * The format string receives the amount first and the date second, so its placeholders must
     * follow that order.
     */
    override fun getAccessibilityLabel(context: Context): String {
        val string: String =
            context.getString(R.string.timeline_digital_withdrawal_refund_accessibility)
        return String.format(string, getAmountSpannable(), getFormattedDate())
    }

    override fun getSecondaryColor(context: Context): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped domain item is parcelled; the reversal is rebuilt from it in the Creator.
        domainItem.writeToParcel(parcel, flags)
    }

    /**
     * With detail unavailable and no receipt, the entry offers nothing beyond its row.
     */
    override fun isDetailAvailable(): Boolean {
        return false
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun isSharable(): Boolean {
        return false
    }

    override fun getSubtitle(): String {
        return ""
    }

    /**
     * Reads the domain item with TimelineItemVO.CREATOR, which consumes exactly what writeToParcel
     * wrote.
     */
    class Creator : Parcelable.Creator<TimelineItemWithdrawalReversal> {
        fun readFromParcel(parcel: Parcel): TimelineItemWithdrawalReversal {
            return TimelineItemWithdrawalReversal(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        fun createArray(size: Int): Array<TimelineItemWithdrawalReversal?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TimelineItemWithdrawalReversal {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TimelineItemWithdrawalReversal?> {
            return createArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemWithdrawalReversal> = Creator()
    }
}
