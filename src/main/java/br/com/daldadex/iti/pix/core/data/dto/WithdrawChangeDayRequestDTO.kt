/*
 * Holds one requested limit as a Double. Gson maps it to the JSON key "requestedLimit", and
 * Parcelable support lets it move between Android components as a single double.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeDayRequestDTO(
    @SerializedName("requestedLimit")
    var requestedLimit : Double
) : Parcelable{
    /**
     * Reads back the one double that writeToParcel wrote, so any field added later must be read
     * and written in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestedLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeDayRequestDTO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeDayRequestDTO {
            return WithdrawChangeDayRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawChangeDayRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
