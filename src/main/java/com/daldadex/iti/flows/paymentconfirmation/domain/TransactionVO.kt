/*
 * Holds a transaction amount and optional type. Gson reads it from JSON under the "value" and
 * "type" keys, and it passes between Android components as a Parcelable laid out as the amount as
 * a double followed by the type string.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionVO(
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionVO> {
        override fun createFromParcel(parcel: Parcel): TransactionVO {
            return TransactionVO(
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
