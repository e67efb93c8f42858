/*
 * Wraps the yes-or-no verdict on a verification code, read by Gson from the "codigo_valido" key,
 * and makes it Parcelable. The boolean travels through the Parcel as an int. writeToParcel writes
 * 1 for true and 0 for false. createFromParcel treats any nonzero int as true.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ValidationCodeResponse(
        @SerializedName("codigo_valido")
        val isValidCode: Boolean
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationCodeResponse) return false

        if (isValidCode != other.isValidCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, so equal instances always share a hash.
        return if (isValidCode) 1 else 0
    }

    override fun toString(): String {
        return "ValidationCodeResponse(isValidCode=$isValidCode)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValidCode) 1 else 0)
    }

    class Creator : Parcelable.Creator<ValidationCodeResponse> {
        override fun newArray(size: Int): Array<ValidationCodeResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ValidationCodeResponse {
            return ValidationCodeResponse(parcel.readInt() != 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationCodeResponse> = Creator()
    }

}
