/*
 * Holds the terms text of a loan terms response, mapped from the JSON key "terms" and parceled as
 * a single string.
 */
package com.daldadex.iti.features.loan.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericTermsResponse(
    @SerializedName("terms")
    val terms: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(terms)
    }

    companion object CREATOR : Parcelable.Creator<GenericTermsResponse> {
        /**
         * The !! throws NullPointerException when the parcel holds a null string, since terms is
         * non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): GenericTermsResponse {
            return GenericTermsResponse(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GenericTermsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
