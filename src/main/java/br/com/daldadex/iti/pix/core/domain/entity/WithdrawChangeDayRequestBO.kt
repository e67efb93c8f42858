/*
 * Holds one requested limit as a Double and parcels it as a single double value.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawChangeDayRequestBO(
    @SerializedName("requestedLimit")
    private var requestedLimit: Double
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this one double is written, so createFromParcel reads back exactly one readDouble.
        parcel.writeDouble(requestedLimit)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeDayRequestBO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeDayRequestBO {
            return WithdrawChangeDayRequestBO(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<WithdrawChangeDayRequestBO?> {
            return arrayOfNulls(size)
        }
    }
}
