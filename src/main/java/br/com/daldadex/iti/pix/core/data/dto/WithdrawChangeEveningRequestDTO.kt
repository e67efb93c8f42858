/*
 * Wraps one requested limit for a Gson body keyed "requestedLimit". Its Parcelable code stores it
 * in a Parcel as a single double, so it can travel in an Intent or Bundle.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeEveningRequestDTO(
    @SerializedName("requestedLimit")
    var requestedLimit : Double
) : Parcelable{
    constructor(parcel: Parcel) : this(parcel.readDouble()) {
    }

    /**
     * Writes only requestedLimit. The Parcel constructor reads it back with readDouble, so changes
     * must be made on both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestedLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeEveningRequestDTO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeEveningRequestDTO {
            return WithdrawChangeEveningRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawChangeEveningRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
