/*
 * Holds one history step's texts along with its colour and drawable ids, and parcels them by hand.
 * The Parcel constructor must read the fields in the exact order and kind that writeToParcel
 * writes them: two strings, two ints, two strings, then seven ints. Reordering, adding or removing
 * a field on one side only shifts every later read.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable

/** One step of a timeline item's history (title, date and the dot's drawable and colour). */
data class TimelineItemDetailsHistory(
    val title: String? = null,
    val date: String? = null,
    val drawable: Int = 0,
    val color: Int = 0,
    val description: String? = null,
    val key: String? = null,
    val backgroundColor: Int = 0,
    val circleColor: Int = 0,
    val descriptionColor: Int = 0,
    val dotColor: Int = 0,
    val iconIdColor: Int = 0,
    val iconImageColor: Int = 0,
    val lineColor: Int = 0
) : Parcelable {

    /**
     * Arguments follow the primary constructor's order, which is also the write order, so each
     * read lands on the right parameter; a string written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeInt(drawable)
        parcel.writeInt(color)
        parcel.writeString(description)
        parcel.writeString(key)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(circleColor)
        parcel.writeInt(descriptionColor)
        parcel.writeInt(dotColor)
        parcel.writeInt(iconIdColor)
        parcel.writeInt(iconImageColor)
        parcel.writeInt(lineColor)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the static field the platform looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsHistory> {
        override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsHistory(parcel)
        override fun newArray(size: Int): Array<TimelineItemDetailsHistory?> = arrayOfNulls(size)
    }
}
