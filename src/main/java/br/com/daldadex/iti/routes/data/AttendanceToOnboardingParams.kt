/*
 * Parcels the flowType and document strings and restores them through CREATOR, reading them in the
 * same order they were written.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AttendanceToOnboardingParams(
    val flowType: String = "",
    val document: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(flowType)
        writeString(document)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceToOnboardingParams> {
            // Both fields are non-null Strings when written, so each readString should return
            // non-null; the !! throws if the Parcel holds null in that position.
            override fun createFromParcel(parcel: Parcel): AttendanceToOnboardingParams = parcel.run {
                AttendanceToOnboardingParams(
                    flowType = readString()!!,
                    document = readString()!!
                )
            }

            override fun newArray(size: Int): Array<AttendanceToOnboardingParams?> = arrayOfNulls(size)

        }
    }
}
