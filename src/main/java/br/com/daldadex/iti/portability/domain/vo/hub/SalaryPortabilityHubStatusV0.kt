/*
 * Holds one step of a status history as four strings, which are parceled in the order they are
 * declared.
 */
package br.com.daldadex.iti.portability.domain.vo.hub

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityHubStatusV0(
    val title: String,
    val description: String,
    val status: String,
    val date: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityHubStatusV0> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityHubStatusV0 {
            // Reads the four strings in the order writeToParcel wrote them; since the Parcel
            // stores no names, swapping two reads would silently swap fields, and reading a null
            // throws at the !!.
            return SalaryPortabilityHubStatusV0(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SalaryPortabilityHubStatusV0?> {
            return arrayOfNulls(size)
        }
    }
}
