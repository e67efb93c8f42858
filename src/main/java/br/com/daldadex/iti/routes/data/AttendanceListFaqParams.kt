/*
 * Packs a title, an optional RequestFaqResponse, one boolean flag and three strings into a Parcel
 * so they can travel between Android components, and rebuilds them from it. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.attendance.RequestFaqResponse

data class AttendanceListFaqParams(
    val title: String = "",
    val itemsData: RequestFaqResponse? = null,
    val source: Boolean = false,
    val disputeMessage: String = "",
    val disputeKeyword: String = "",
    val previousActivity: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeParcelable(itemsData, flags)
        // The flag is stored as an Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt(if (source) 1 else 0)
        writeString(disputeMessage)
        writeString(disputeKeyword)
        writeString(previousActivity)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceListFaqParams> {
            override fun createFromParcel(parcel: Parcel): AttendanceListFaqParams = parcel.run {
                AttendanceListFaqParams(
                    title = readString()!!,
                    itemsData = readParcelable(AttendanceListFaqParams::class.java.classLoader),
                    source = readInt() != 0,
                    disputeMessage = readString()!!,
                    disputeKeyword = readString()!!,
                    previousActivity = readString()!!
                )
            }

            override fun newArray(size: Int): Array<AttendanceListFaqParams?> = arrayOfNulls(size)

        }
    }
}
