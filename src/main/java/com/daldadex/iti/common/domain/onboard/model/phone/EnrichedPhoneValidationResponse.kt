/*
 * Holds the validation id that Gson reads from "validation_id" and moves it through a Parcel as
 * one string.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EnrichedPhoneValidationResponse(

    @SerializedName("validation_id")
    val validationId: String

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrichedPhoneValidationResponse> {

        override fun createFromParcel(parcel: Parcel): EnrichedPhoneValidationResponse {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return EnrichedPhoneValidationResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EnrichedPhoneValidationResponse?> = arrayOfNulls(size)

    }

}
