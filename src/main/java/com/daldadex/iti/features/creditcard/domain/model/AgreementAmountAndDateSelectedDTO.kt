package com.daldadex.iti.features.creditcard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class AgreementAmountAndDateSelectedDTO(
    @SerializedName("upFrontPaymentAmount")
    val value: Double = 0.0,

    @SerializedName("upFrontPaymentDate")
    val date: String = defaultString(),

    @SerializedName("totalDueId")
    val totalDueId: String = defaultString(),

    @SerializedName("amount")
    val totalAmount: Double = 0.0

) : Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(date)
        parcel.writeString(totalDueId)
        parcel.writeDouble(totalAmount)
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
