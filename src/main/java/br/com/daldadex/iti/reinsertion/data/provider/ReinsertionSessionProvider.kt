/*
 * Carries three session strings between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must use the same field order, segmentType then customerType then
 * loggedType. If the orders differ, values land in the wrong fields.
 */
package br.com.daldadex.iti.reinsertion.data.provider

import android.os.Parcel
import android.os.Parcelable

data class ReinsertionSessionProvider(
    val segmentType: String,
    val customerType: String,
    val loggedType: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        segmentType = parcel.readString()!!,
        customerType = parcel.readString()!!,
        loggedType = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(segmentType)
        parcel.writeString(customerType)
        parcel.writeString(loggedType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReinsertionSessionProvider> {
        override fun createFromParcel(parcel: Parcel): ReinsertionSessionProvider {
            return ReinsertionSessionProvider(parcel)
        }

        override fun newArray(size: Int): Array<ReinsertionSessionProvider?> {
            return arrayOfNulls(size)
        }
    }
}
