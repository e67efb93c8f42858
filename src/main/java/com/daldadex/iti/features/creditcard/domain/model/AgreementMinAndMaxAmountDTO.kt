/*
 * Holds a minimum and a maximum up-front amount, mapped from JSON by Gson and passed between
 * Android components as a Parcelable of two doubles.
 */
package com.daldadex.iti.features.creditcard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AgreementMinAndMaxAmountDTO(
    @SerializedName("minimumUpfrontAmount")
    val minimumUpfrontAmount: Double = 0.0,

    @SerializedName("maximumUpfrontAmount")
    val maximumUpfrontAmount: Double = 0.0
) : Parcelable {
    /**
     * Reads minimumUpfrontAmount first and maximumUpfrontAmount second. Swapping either side would
     * swap the two bounds.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minimumUpfrontAmount)
        parcel.writeDouble(maximumUpfrontAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreementMinAndMaxAmountDTO> {
            override fun createFromParcel(parcel: Parcel): AgreementMinAndMaxAmountDTO {
                return AgreementMinAndMaxAmountDTO(parcel)
            }

            override fun newArray(size: Int): Array<AgreementMinAndMaxAmountDTO?> {
                return arrayOfNulls(size)
            }
        }

    }
}
