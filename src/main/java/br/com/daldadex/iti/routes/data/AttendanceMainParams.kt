/*
 * Parcels the redirectToChat and closeAttendanceActivity flags, each as an Int of 1 or 0, and
 * restores them through CREATOR in the order they were written.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AttendanceMainParams(
    val redirectToChat: Boolean = false,
    val closeAttendanceActivity: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (redirectToChat) 1 else 0)
        writeInt(if (closeAttendanceActivity) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceMainParams> {
            // Both flags are plain Ints in the Parcel, so reading them in a different order would
            // silently swap their values rather than fail.
            override fun createFromParcel(parcel: Parcel): AttendanceMainParams = parcel.run {
                AttendanceMainParams(
                    redirectToChat = readInt() != 0,
                    closeAttendanceActivity = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AttendanceMainParams?> = arrayOfNulls(size)

        }
    }
}
