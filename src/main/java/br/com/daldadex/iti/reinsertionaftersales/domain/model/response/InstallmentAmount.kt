/*
 * Holds the amounts of one installment and parcels them by hand as five nullable doubles, in the
 * order value, fee, interest, defaultInterest, totalValue. createFromParcel reads them by position
 * in the same order. Swapping two writes without the matching reads would put, for example, the
 * fee into the interest field.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Amounts of one agreement installment.
 */
data class InstallmentAmount(
    @SerializedName("value") val value: Double?,
    @SerializedName("fee") val fee: Double?,
    @SerializedName("interest") val interest: Double?,
    @SerializedName("default_interest") val defaultInterest: Double?,
    @SerializedName("total_value") val totalValue: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeValue(fee)
        parcel.writeValue(interest)
        parcel.writeValue(defaultInterest)
        parcel.writeValue(totalValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstallmentAmount> {
        override fun createFromParcel(parcel: Parcel): InstallmentAmount = InstallmentAmount(
            parcel.readNullableDouble(), parcel.readNullableDouble(), parcel.readNullableDouble(),
            parcel.readNullableDouble(), parcel.readNullableDouble()
        )

        override fun newArray(size: Int): Array<InstallmentAmount?> = arrayOfNulls(size)
    }
}
