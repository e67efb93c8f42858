/*
 * Carries a single whitelist flag for a CPF, read by Gson from the JSON key isOnWhitelist, and
 * flattens it into a Parcel as one int so it can pass between Android components.
 */
package com.daldadex.iti.common.domain.paymentbarcode.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class CPFInWhitelistValueDTO(
    @SerializedName("isOnWhitelist")
    val isOnWhitelist: Boolean
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Writes 1 for true and 0 for false; createFromParcel reads it back, treating any nonzero
        // int as true.
        parcel.writeInt(isOnWhitelist.toInt())
    }

    override fun describeContents(): Int = 0

    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    companion object CREATOR : Parcelable.Creator<CPFInWhitelistValueDTO> {
        private fun Int.toBoolean(): Boolean {
            return this != 0
        }

        override fun createFromParcel(parcel: Parcel): CPFInWhitelistValueDTO {
            return CPFInWhitelistValueDTO(parcel.readInt().toBoolean())
        }

        override fun newArray(size: Int): Array<CPFInWhitelistValueDTO?> {
            return arrayOfNulls(size)
        }
    }
}
