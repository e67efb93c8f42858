/*
 * Holds a bank's code and name, read from JSON by Gson, plus a text field marked with @Expose, and
 * passes all three between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a parcel is read back by
 * position.
 */
package com.daldadex.iti.features.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class InstitutionResponse(
    @SerializedName("bank_code")
    private var bankCode: String = "",
    @SerializedName("bank_name")
    private var bankName: String = "",
    @Expose
    private var charactersToMakeBold: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        parcel.writeString(charactersToMakeBold)
    }

    companion object CREATOR : Parcelable.Creator<InstitutionResponse> {
        /**
         * Each readString is asserted non-null, so a parcel that holds a null string here fails
         * with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InstitutionResponse {
            return InstitutionResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstitutionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
