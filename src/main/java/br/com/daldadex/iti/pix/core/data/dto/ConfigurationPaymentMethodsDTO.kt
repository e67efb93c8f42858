/*
 * Holds an installment count and a card uuid read from JSON, and passes them between Android
 * components as a Parcelable. The write and read sides keep the same field order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigurationPaymentMethodsDTO(
    @SerializedName("installments") val installments: Int? = null,
    @SerializedName("card_uuid") val cardUuid: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, so a null installments round-trips as null,
        // which writeInt could not do.
        parcel.writeValue(installments)
        parcel.writeString(cardUuid)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigurationPaymentMethodsDTO> {
        override fun createFromParcel(parcel: Parcel) = ConfigurationPaymentMethodsDTO(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ConfigurationPaymentMethodsDTO?> = arrayOfNulls(size)
    }
}
