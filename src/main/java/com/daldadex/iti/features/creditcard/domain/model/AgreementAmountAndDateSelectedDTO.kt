/*
 * Carries two doubles and two strings that Gson fills from the JSON keys in the annotations and
 * that Android passes between components as a Parcelable. The property sequenceIndex is read from
 * and written to the key totalDueId, not a key of its own name.
 */
package com.daldadex.iti.features.creditcard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class AgreementAmountAndDateSelectedDTO(
    @SerializedName("upFrontPaymentAmount")
    val upFrontPaymentAmount: Double = 0.0,

    @SerializedName("upFrontPaymentDate")
    val upFrontPaymentDate: String = defaultString(),

    @SerializedName("totalDueId")
    val sequenceIndex: String = defaultString(),

    @SerializedName("amount")
    val amount: Double = 0.0

) : Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them: double, string, string, double.
     * Reordering either side would shift values into the wrong fields. The !! holds for parcels
     * made by writeToParcel, because both string properties are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(upFrontPaymentAmount)
        parcel.writeString(upFrontPaymentDate)
        parcel.writeString(sequenceIndex)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreementAmountAndDateSelectedDTO> {
            override fun createFromParcel(parcel: Parcel): AgreementAmountAndDateSelectedDTO {
                return AgreementAmountAndDateSelectedDTO(parcel)
            }

            override fun newArray(size: Int): Array<AgreementAmountAndDateSelectedDTO?> {
                return arrayOfNulls(size)
            }
        }

    }
}
