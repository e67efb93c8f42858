/*
 * Carries the identifier returned under the Gson key "validation_id" for a phone number validation
 * and makes it Parcelable. Equality, hashing and text output all depend only on that one string.
 * It is written to the parcel as a single string and read back in the same position by
 * Creator.createFromParcel.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ValidationPhoneNumberResponse(
        @SerializedName("validation_id")
        val validationString: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationPhoneNumberResponse) return false

        if (validationString != other.validationString) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the string's own hash, so instances with equal identifiers hash alike,
        // matching equals.
        return validationString.hashCode()
    }

    override fun toString(): String {
        return "ValidationPhoneNumberResponse(validationString=$validationString)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validationString)
    }

    class Creator : Parcelable.Creator<ValidationPhoneNumberResponse> {
        override fun newArray(size: Int): Array<ValidationPhoneNumberResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ValidationPhoneNumberResponse {
            // The !! throws a NullPointerException if the string read from the parcel is null.
            return ValidationPhoneNumberResponse(parcel.readString()!!)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationPhoneNumberResponse> = Creator()
    }
}
