/*
 * Holds a shipping address for display: Gson fills it from JSON keys, Android passes it between
 * components as a Parcelable, it converts to the ShippingAddress DTO, and it renders as one text
 * line. The Parcel constructor and writeToParcel must handle fields in the same order.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatText
import com.google.gson.annotations.SerializedName

data class ShippingAddressViewData(
    @SerializedName("city") var city: String = emptyString(),
    @SerializedName("complement") var complement: String = emptyString(),
    @SerializedName("reference_point") var landmark: String? = null,
    @SerializedName("neighborhood") var neighborhood: String = emptyString(),
    @SerializedName("number") var number: String = emptyString(),
    @SerializedName("postalCode") var postalCode: String = emptyString(),
    @SerializedName("state") var state: String = emptyString(),
    @SerializedName("street") var street: String = emptyString(),
    @SerializedName("isValid") var isValid: Boolean = false
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. Only landmark may come back null; any other null
     * string fails the !! assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    fun hasStreet(): Boolean = street.isNotBlank()

    /**
     * Returns null when street is empty or whitespace-only; otherwise returns the DTO.
     */
    fun toValidatedAddress() =
        if (hasStreet()) {
            toShippingAddress()
        } else null

    fun toShippingAddress(): ShippingAddress =
        ShippingAddress(
            city,
            complement,
            landmark,
            neighborhood,
            number,
            postalCode,
            state,
            street,
            isValid
        )

    override fun toString(): String {
        // Each optional part is dropped only when empty, along with its separator. For example,
        // street "Rua A", number "10", empty complement, neighborhood "Centro", city "X", state
        // "SP" and postal code "01000" build "Rua A, 10 - Centro - X, SP - 01000" before
        // formatText runs.
        val streetText = if (street.isNotEmpty()) "$street, " else emptyString()
        val numberText = if (number.isNotEmpty()) "$number - " else emptyString()
        val complementText = if (complement.isNotEmpty()) "$complement - " else emptyString()
        val neighborhoodText = if (neighborhood.isNotEmpty()) "$neighborhood - " else emptyString()
        return formatText(
            "$streetText$numberText$complementText$neighborhoodText" +
                "$city, $state - $postalCode"
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(complement)
        parcel.writeString(landmark)
        parcel.writeString(neighborhood)
        parcel.writeString(number)
        parcel.writeString(postalCode)
        parcel.writeString(state)
        parcel.writeString(street)
        // The Boolean is written as 1 or 0, and the Parcel constructor reads any nonzero value as
        // true.
        parcel.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion keeps this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ShippingAddressViewData> {
        override fun createFromParcel(parcel: Parcel): ShippingAddressViewData {
            return ShippingAddressViewData(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddressViewData?> {
            return arrayOfNulls(size)
        }
    }
}
