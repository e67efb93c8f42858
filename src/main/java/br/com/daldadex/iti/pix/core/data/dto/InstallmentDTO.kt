/*
 * Holds an installment option as a quantity and a value, both nullable, read from JSON and
 * parcelled.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstallmentDTO(
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("value") val value: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields go through writeValue and readValue so that nulls survive. The Int? and
        // Double? casts on the read side must match the types written here.
        parcel.writeValue(quantity)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstallmentDTO> {
        override fun createFromParcel(parcel: Parcel) = InstallmentDTO(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<InstallmentDTO?> = arrayOfNulls(size)
    }
}
