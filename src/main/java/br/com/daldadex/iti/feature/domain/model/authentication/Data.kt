/*
 * Holds one Gson-mapped "success" string and carries it across Android parcels as that single
 * string.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("success")
    private val success: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Reads the string back from the position writeToParcel wrote it to; the !! makes a null
         * there throw instead of producing a Data.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
