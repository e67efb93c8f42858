/*
 * Wraps a domain timeline item as a plain timeline row. The row shows a money icon, the same dark
 * color for background and text, and a title formatted from the item's content value. Most
 * optional fields return null, an empty string or zero. Parceling goes only through the wrapped
 * domain object: writeToParcel delegates to it, and Creator rebuilds the row from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsGeneric
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt

import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toFormattedString

class TimelineItemGeneric(private val domainTimelineItem: TimelineItemVO) :
    TimelineItem(domainTimelineItem), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemGeneric> = Creator()
    }

    class Creator : Parcelable.Creator<TimelineItemGeneric> {
        override fun createFromParcel(parcel: Parcel): TimelineItemGeneric {
            // Reads exactly what writeToParcel wrote, so both sides must change together or the
            // parcel misaligns.
            return TimelineItemGeneric(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemGeneric?> {
            return arrayOfNulls(size)
        }
    }

    override fun getIconLabel(context: Context): String {
        val string = context.getString(R.string.icon_money)
        return string
    }

    override fun getBackgroundColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getFormattedTitle(): SpannableString {
        // The title carries no spans, only the formatted content value.
        return SpannableString(domainTimelineItem.content.value.toFormattedString())
    }

    override fun getTextColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun createDetails(): TimelineItemDetails {
        // Details get this item itself, not a copy.
        return TimelineItemDetailsGeneric(this)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    override fun isSelectable(): Boolean {
        // The row is neither selectable nor clickable.
        return false
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun getDescription(): String? {
        return null
    }

    override fun getFooter(): String? {
        return null
    }

    override fun getHint(context: Context): String? {
        // Hint, content description and subtitle return an empty string rather than null, so
        // null-only checks won't hide them.
        return ""
    }

    override fun getAmount(): Double? {
        return null
    }

    override fun getBadgeCount(): Int? {
        return null
    }

    override fun getBankName(context: Context): Int {
        return 0
    }

    override fun getContentDescription(context: Context): String? {
        return ""
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun getSubtitle(): String? {
        return ""
    }
}
