/*
 * Carries one address between the Gson field names and an Android parcel. The parcel holds seven
 * strings in declaration order, from street to state. The constructor that reads a parcel must
 * take them in the same order, or the values would shift into the wrong fields.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An address of the onboarding user, as sent in "enderecos".
 */
data class UserAddressDTO(
    @SerializedName("logradouro")
    var street: String = "",
    @SerializedName("numero")
    var number: String = "",
    @SerializedName("complemento")
    var complement: String = "",
    @SerializedName("bairro")
    var neighborhood: String = "",
    @SerializedName("cidade")
    var city: String = "",
    @SerializedName("cep")
    var zipCode: String = "",
    @SerializedName("uf")
    var state: String = ""
) : Parcelable {

    /**
     * Each null string read from the parcel becomes empty, so a restored address has no null
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    /**
     * For example, an empty complement is written as an empty string and reads back unchanged in
     * the third slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(complement)
        parcel.writeString(neighborhood)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(state)
    }

    override fun describeContents(): Int = 0

    /**
     * Lets Android rebuild an address from a parcel; newArray returns an array of nulls of the
     * given size.
     */
    companion object CREATOR : Parcelable.Creator<UserAddressDTO> {
        override fun createFromParcel(parcel: Parcel): UserAddressDTO = UserAddressDTO(parcel)
        override fun newArray(size: Int): Array<UserAddressDTO?> = arrayOfNulls(size)
    }
}
