/*
 * Carries a single boolean flag through a Parcel, encoding it as one int that createFromParcel
 * reads back from the same position.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class TimelineMainParams(
    val isRedirected: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineMainParams> {
            override fun createFromParcel(input: Parcel): TimelineMainParams {
                return TimelineMainParams(
                        isRedirected = input.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TimelineMainParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRedirected) 1 else 0)
    }
}
