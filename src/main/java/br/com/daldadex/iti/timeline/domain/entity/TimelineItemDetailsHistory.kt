/*
 * Holds one timeline history entry: a title, a date, two color ints and an optional info block,
 * and makes it Parcelable so Android can pass it between components. writeToParcel writes the
 * fields in a fixed order, with a 0/1 marker before the optional info. The private constructor
 * reads them back in that same order and hands the nested info to its own CREATOR. equals and
 * hashCode cover all five fields, including info.
 */
package br.com.daldadex.iti.timeline.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TimelineItemDetailsHistory(
    val title: String,
    val date: String,
    val circleColor: Int,
    val titleColor: Int,
    val info: TimelineItemDetailsHistoryInfo? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, because any change in order
     * shifts every later value. The !! throws if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        date = parcel.readString()!!,
        circleColor = parcel.readInt(),
        titleColor = parcel.readInt(),
        info = if (parcel.readInt() == 0) null else TimelineItemDetailsHistoryInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeInt(circleColor)
        parcel.writeInt(titleColor)
        // The marker tells the reader whether info bytes follow: null info writes only 0 after
        // titleColor, while a present info writes 1 and then its own fields.
        if (info != null) {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsHistory> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemDetailsHistory) return false

        if (title != other.title) return false
        if (date != other.date) return false
        if (circleColor != other.circleColor) return false
        if (titleColor != other.titleColor) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Folds fields with the usual 31 multiplier, and a null info adds 0. Two entries that are
     * equal under equals therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + circleColor
        result = 31 * result + titleColor
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    class Creator: Parcelable.Creator<TimelineItemDetailsHistory> {
        override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsHistory(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsHistory>(size)
    }
}
