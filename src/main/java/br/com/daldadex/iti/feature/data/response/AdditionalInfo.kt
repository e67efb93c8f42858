/*
 * Maps the preferred_name JSON key to a string and moves it through a Parcel as a single string
 * slot, which CREATOR reads back.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AdditionalInfo(
        @field:SerializedName("preferred_name") val preferredName: String = ""
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferredName)
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo {
            // Reads the one string slot that writeToParcel wrote; the !! throws if that slot holds
            // null.
            return AdditionalInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

}
