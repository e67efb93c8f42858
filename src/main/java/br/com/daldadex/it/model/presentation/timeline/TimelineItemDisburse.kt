/*
 * A timeline entry for a completed disburse, wrapping a TimelineItemVO and giving the timeline its
 * disburse-specific text, colours and details. Most hooks return fixed values: no optional values,
 * receipt or subtitle, and it is neither selectable nor expandable. Only the amount text is read
 * from the domain item, and the accessibility text reuses it. Parceling writes only the domain
 * item, and CREATOR rebuilds the wrapper from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDisburse
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.getColor as getColorCompat

class TimelineItemDisburse(private val domainItem: TimelineItemVO): TimelineItem(domainItem), Parcelable {
    /**
     * All optional value and label getters return null, so no extra value is shown for this item.
     */
    override fun getOptionalDouble(): Double? {
        return null
    }

    override fun getOptionalInteger(): Int? {
        return null
    }

    override fun getOptionalString(): String? {
        return null
    }

    override fun getOptionalLabel(): String? {
        return null
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun getSubtitle(): String {
        return "";
    }

    override fun getDefaultGravity(context: Context): Int {
        return 0
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun getCurrencyIcon(context: Context): String {
        return context.getString(R.string.icon_currency_outline)
    }

    override fun getCompletedText(context: Context): String {
        return context.getString(R.string.timeline_disburse_completed)
    }

    override fun getBackgroundColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    /**
     * Builds a new SpannableString on each call from the domain item's amount;
     * getAccessibilityText reuses this result.
     */
    override fun getFormattedAmount(): SpannableString {
        return SpannableString(domainItem.value.amount.formatAmount())
    }

    override fun getAmountColor(context: Context): Int {
        return context.getColorCompat(R.color.green_dark_0A6E3C)
    }

    /**
     * The details are built from this item itself rather than from the bare domain value.
     */
    override fun getDetails(): TimelineItemDetails {
        return TimelineItemDetailsDisburse(this)
    }

    override fun getAccessibilityText(context: Context): String {
        // The display name, time label and formatted amount fill the accessibility string's
        // placeholders in that order.
        return String.format(context.getString(R.string.acs_timeline_disburse_completed), getDisplayName(context), getTimeLabel(), getFormattedAmount())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the domain item is written, because createFromParcel reads it back through
     * TimelineItemVO.CREATOR. Anything extra written here would need a matching read there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainItem.writeToParcel(parcel, flags)
    }

    fun getDomainItem(): TimelineItemVO {
        return domainItem
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemDisburse> {
        override fun createFromParcel(parcel: Parcel): TimelineItemDisburse {
            return TimelineItemDisburse(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemDisburse?> {
            return arrayOfNulls(size)
        }
    }
}
