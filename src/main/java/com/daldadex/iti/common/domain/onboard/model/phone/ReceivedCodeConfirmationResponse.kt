/*
 * Carries the server's answer on whether a confirmation code was valid, read from the "valid_code"
 * JSON key and stored in a parcel as a single int.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceivedCodeConfirmationResponse(@SerializedName(value = "valid_code") val isValidCode: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedCodeConfirmationResponse> =
            object : Parcelable.Creator<ReceivedCodeConfirmationResponse> {
                override fun createFromParcel(parcel: Parcel): ReceivedCodeConfirmationResponse {
                    return ReceivedCodeConfirmationResponse(parcel)
                }

                override fun newArray(size: Int): Array<ReceivedCodeConfirmationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Any non-zero int reads as true, which matches writeToParcel writing 1 for true and 0 for
     * false.
     */
    private constructor(parcel: Parcel) : this(
        isValidCode = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValidCode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReceivedCodeConfirmationResponse) {
            return false
        }

        return isValidCode == other.isValidCode
    }

    override fun hashCode(): Int {
        // Returns 1 or 0 from the only field equals compares, so equal instances always share a
        // hash.
        return if (isValidCode) 1 else 0
    }

    override fun toString(): String {
        return "ReceivedCodeConfirmationResponse(isValidCode=$isValidCode)"
    }

}
