/*
 * Holds the detail block for a history entry: a title, a CharSequence text and a flag for showing
 * a dispute message button. The block is written into and read from a Parcel in a fixed order. The
 * text goes through TextUtils, so styled text keeps its spans across the parcel. The flag is
 * stored as an int, 1 or 0.
 */
package br.com.daldadex.iti.timeline.domain.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class TimelineItemDetailsHistoryInfo(
    val title: String,
    val text: CharSequence,
    val showDisputeMessageButton: Boolean
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. CHAR_SEQUENCE_CREATOR is the counterpart of
     * TextUtils.writeToParcel, and any nonzero flag int reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        showDisputeMessageButton = parcel.readInt()!= 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        TextUtils.writeToParcel(text, parcel, flags)
        parcel.writeInt(if (showDisputeMessageButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsHistoryInfo> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemDetailsHistoryInfo) return false

        if (title != other.title) return false
        // Uses the CharSequence's own equals. A String and a styled text with the same characters
        // can therefore compare unequal.
        if (text != other.text) return false
        if (showDisputeMessageButton != other.showDisputeMessageButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        // Adds 1 or 0 for the flag, matching the parcel encoding.
        result = 31 * result + (if (showDisputeMessageButton) 1 else 0)
        return result
    }

    class Creator: Parcelable.Creator<TimelineItemDetailsHistoryInfo> {
        override fun createFromParcel(parcel: Parcel):TimelineItemDetailsHistoryInfo {
            return TimelineItemDetailsHistoryInfo(parcel)
        }
        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int):Array<TimelineItemDetailsHistoryInfo?> {
            return arrayOfNulls<TimelineItemDetailsHistoryInfo>(size)
        }
    }
}
