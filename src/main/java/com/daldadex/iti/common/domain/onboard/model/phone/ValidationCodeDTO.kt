/*
 * Holds a verification code together with the full phone number it belongs to, serialized by Gson
 * under the keys "codigo" and "numero", and lets it pass between Android components as a
 * Parcelable. The companion's create builds the number from a UserCellPhoneDTO. writeToParcel and
 * Creator.createFromParcel must use the same field order: code first, then phone number.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO

class ValidationCodeDTO(
        @SerializedName("codigo") private var code: String = "",
        @SerializedName("numero") private var phoneNumber: String = ""
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidationCodeDTO) {
            return false
        }
        val validationCodeDTO = other
        // Two instances are equal only when both the code and the phone number match, which keeps
        // equals consistent with hashCode below.
        return code == validationCodeDTO.code && phoneNumber == validationCodeDTO.phoneNumber
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual multiplier of 31, so swapping the code and the
        // number usually gives a different hash.
        return code.hashCode() * 31 + phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "ValidationCodeDTO(code=" + code + ", phoneNumber=" + phoneNumber + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is relied on by createFromParcel, which reads the code first and the
        // phone number second.
        parcel.writeString(code)
        parcel.writeString(phoneNumber)
    }

    class Creator : Parcelable.Creator<ValidationCodeDTO> {
        override fun newArray(size: Int): Array<ValidationCodeDTO?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ValidationCodeDTO {
            // The !! throws a NullPointerException if either string read from the parcel is null.
            return ValidationCodeDTO(parcel.readString()!!, parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationCodeDTO> = Creator()
        fun create(from: UserCellPhoneDTO, validationCode: String): ValidationCodeDTO {
            // No separators are added between the parts, so countryCode "55", areaCode "11" and
            // number "912345678" give "5511912345678".
            var phoneNumber = StringBuilder().apply {
                // Full number is the three parts of the cell phone joined together
                append(from.countryCode)
                append(from.areaCode)
                append(from.number)
            }.toString()

            return ValidationCodeDTO(
                    code = validationCode,
                    phoneNumber = phoneNumber
            )
        }
    }
}
