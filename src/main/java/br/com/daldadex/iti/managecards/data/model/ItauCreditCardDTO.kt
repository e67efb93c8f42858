/*
 * Represents one stored credit card, filled by Gson from the JSON keys in each annotation, and
 * passed between Android components as a Parcelable. The secondary constructor reads the five
 * strings in the same order that writeToParcel writes them, and CREATOR uses that constructor to
 * rebuild instances.
 */
package br.com.daldadex.iti.managecards.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItauCreditCardDTO(
    @SerializedName("id_cartao")
    val id: String? = null,

    @SerializedName("nome_produto")
    val cardName: String? = null,

    @SerializedName("cartao_mascarado")
    val maskedNumber: String? = null,

    @SerializedName("last_4_digits")
    val lastDigits: String? = null,

    @SerializedName("nome_bandeira")
    val cardBrand: String? = null
) : Parcelable {
    /**
     * The reads must follow the order id, cardName, maskedNumber, lastDigits, cardBrand; swapping
     * any two would silently move values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardName)
        parcel.writeString(maskedNumber)
        parcel.writeString(lastDigits)
        parcel.writeString(cardBrand)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItauCreditCardDTO> {
        override fun createFromParcel(parcel: Parcel): ItauCreditCardDTO {
            return ItauCreditCardDTO(parcel)
        }

        override fun newArray(size: Int): Array<ItauCreditCardDTO?> {
            return arrayOfNulls(size)
        }
    }
}
