/*
 * Holds an installment option's quantity, value and total, all nullable, read from JSON and passed
 * between components as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstallmentVO(
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("total") val total: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written with writeValue, which keeps nulls. Reading the values
        // in another order would fail the cast, for example reading total as the Int quantity.
        parcel.writeValue(quantity)
        parcel.writeValue(value)
        parcel.writeValue(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstallmentVO> {
        override fun createFromParcel(parcel: Parcel) = InstallmentVO(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<InstallmentVO?> = arrayOfNulls(size)
    }
}
