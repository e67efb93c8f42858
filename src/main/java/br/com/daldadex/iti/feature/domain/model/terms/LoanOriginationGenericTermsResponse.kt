/*
 * Wraps the terms text from a response and makes it Parcelable, so it can be passed in an Intent
 * or Bundle.
 */
package br.com.daldadex.iti.feature.domain.model.terms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationGenericTermsResponse (
    @SerializedName("terms")
    val terms: String
): Parcelable {
    /**
     * Reads the one string that writeToParcel wrote, and the !! throws if the parcel holds null
     * there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terms)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationGenericTermsResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationGenericTermsResponse {
            return LoanOriginationGenericTermsResponse(parcel)
        }

        /**
         * Gives the Parcelable framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LoanOriginationGenericTermsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
