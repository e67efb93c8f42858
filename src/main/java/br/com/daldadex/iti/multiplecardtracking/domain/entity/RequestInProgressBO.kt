/*
 * Holds a request-in-progress flag with a title, subtitle and image resource name, and flattens it
 * into an Android Parcel; Creator must read the fields in the same order writeToParcel writes
 * them.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Class that represents a request in progress in an Object Oriented way.
 */
data class RequestInProgressBO(
    val hasRequestInProgress: Boolean,
    val title: String = "",
    val subtitle: String = "",
    val imageResName: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (hasRequestInProgress) 1 else 0)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(imageResName)
    }

    class Creator : Parcelable.Creator<RequestInProgressBO> {
        override fun createFromParcel(parcel: Parcel): RequestInProgressBO {
            val hasRequestInProgress = parcel.readInt() != 0
            // Each !! throws if a stored string reads back as null.
            return RequestInProgressBO(
                hasRequestInProgress = hasRequestInProgress,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                imageResName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestInProgressBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestInProgressBO> = Creator()
    }
}
