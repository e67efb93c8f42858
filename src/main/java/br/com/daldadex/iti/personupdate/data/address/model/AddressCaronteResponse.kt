/*
 * Models an address with zip code, street, complement, neighborhood, city and state initials,
 * which Gson reads from snake_case keys, and converts it into a UserAddressDTO through
 * toUserAddress. Parcelable is written by hand: writeToParcel writes the six strings in
 * constructor order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order. equals, hashCode and toString are spelled out over the same six
 * fields, so the class behaves like a value type even though it is not a data class.
 */
package br.com.daldadex.iti.personupdate.data.address.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All fields are private, so outside code can reach the values only through toUserAddress,
 * toString or parceling.
 */
class AddressCaronteResponse constructor(
    @SerializedName("zip_code")
    private val zipcode: String = "",
    @SerializedName("street")
    private val street: String = "",
    @SerializedName("complement")
    private val complement: String = "",
    @SerializedName("neighborhood")
    private val neighborhood: String = "",
    @SerializedName("city")
    private val city: String = "",
    @SerializedName("state_initials")
    private val state: String = ""
) : Parcelable {

    /**
     * street is passed positionally as the first DTO argument, and the other fields are named, so
     * their order here does not matter.
     */
    fun toUserAddress() = UserAddressDTO(
        street, complement = complement, neighborhood = neighborhood,
        city = city, zipcode = zipcode, state = state
    )

    /**
     * The read order must match writeToParcel, or values would land in the wrong fields, and each
     * readString()!! throws a NullPointerException when the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipcode)
        parcel.writeString(street)
        parcel.writeString(complement)
        parcel.writeString(neighborhood)
        parcel.writeString(city)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all six fields, and because of the type check, an AddressResponse holding the same
     * values is never equal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressCaronteResponse) return false

        if (zipcode != other.zipcode) return false
        if (street != other.street) return false
        if (complement != other.complement) return false
        if (neighborhood != other.neighborhood) return false
        if (city != other.city) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal objects hash alike; with every field
     * empty, each String hash is 0 and the result stays 0.
     */
    override fun hashCode(): Int {
        var result = zipcode.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + complement.hashCode()
        result = 31 * result + neighborhood.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressCaronteResponse(" +
                "zipcode=$zipcode, " +
                "street=$street, " +
                "complement=$complement, " +
                "neighborhood=$neighborhood, " +
                "city=$city, " +
                "state=$state" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<AddressCaronteResponse> {
        override fun createFromParcel(parcel: Parcel): AddressCaronteResponse {
            return AddressCaronteResponse(parcel)
        }

        /**
         * The array starts all null, and the Parcelable machinery fills it.
         */
        override fun newArray(size: Int): Array<AddressCaronteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
