/*
 * Models an address response whose Gson keys are Portuguese (rua, bairro, cep, cidade, estado) and
 * maps it to a UserAddressDTO, with uf becoming state. As a data class, it gets equals, hashCode
 * and toString generated, while the Parcelable support is written by hand as five strings in one
 * fixed order.
 */
package br.com.daldadex.iti.personupdate.data.address.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressResponse constructor(
    @SerializedName("rua")
    private val street: String = "",
    @SerializedName("bairro")
    private val neighborhood: String = "",
    @SerializedName("cep")
    private val zipcode: String = "",
    @SerializedName("cidade")
    private val city: String = "",
    @SerializedName("estado")
    private val uf: String = ""
) : Parcelable {

    /**
     * No complement is passed here, so the DTO's own default value is used for it.
     */
    fun toUserAddress() = UserAddressDTO(
        street, neighborhood = neighborhood,
        city = city, zipcode = zipcode, state = uf
    )

    /**
     * Reads the strings in exactly the order writeToParcel writes them: street, neighborhood,
     * zipcode, city, uf. A null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(neighborhood)
        parcel.writeString(zipcode)
        parcel.writeString(city)
        parcel.writeString(uf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            return AddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
