/*
 * Holds the "valid_code" flag from a JSON response and passes it through a Parcel as a single int.
 * Being a data class, it gets equals, hashCode and toString generated.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CodeSentAWSResponse(
    @SerializedName("valid_code")
    val isValidCode: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValidCode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeSentAWSResponse> {

        override fun createFromParcel(parcel: Parcel): CodeSentAWSResponse {
            // Reads the one int written above, where nonzero means true.
            return CodeSentAWSResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CodeSentAWSResponse?> = arrayOfNulls(size)

    }
}
