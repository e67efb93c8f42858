/*
 * Holds a delivery address that Gson fills from the keys named in each SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the eleven fields in a
 * fixed order and Creator.readAddress reads them back in that same order, so the two must change
 * together. Equality, hashing and the text form cover every field, including the private ones.
 */
package br.com.daldadex.iti.creditcard.common.remote.model.physicalcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeliveryAddressResponse(
    @SerializedName("country") private val country: String,
    @SerializedName("address") val address: String,
    @SerializedName("number") val number: String,
    @SerializedName("complement") val complement: String?,
    @SerializedName("neighborhood") val neighborhood: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("zipCode") val zipCode: String,
    @SerializedName("main") private val main: Boolean,
    @SerializedName("residential") private val residential: Boolean,
    @SerializedName("commercial") private val commercial: Boolean
) : Parcelable {
    /**
     * Returns 0 because the object holds no file descriptors or other special contents that the
     * parcel would need to flag.
     */
    override fun describeContents(): Int { return 0 }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * mechanism looks for the factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddressResponse> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryAddressResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressResponse = readAddress(parcel)
        override fun newArray(size: Int): Array<DeliveryAddressResponse?> = createArray(size)

        /**
         * Reads values in exactly the order writeToParcel writes them. If either side is
         * reordered, every later field shifts, so strings land in the wrong properties or a
         * non-null assertion fails.
         */
        fun readAddress(parcel: Parcel): DeliveryAddressResponse {
            val country = parcel.readString()!!
            val address = parcel.readString()!!
            val number = parcel.readString()!!
            // complement is the only nullable string, so it is read without the non-null
            // assertion. The other reads throw if the parcel holds null at their position.
            val complement = parcel.readString()
            val neighborhood = parcel.readString()!!
            val city = parcel.readString()!!
            val state = parcel.readString()!!
            val zipCode = parcel.readString()!!
            // Each flag is rebuilt from an int written by writeToParcel: 1 gives true and 0 gives
            // false.
            val mainFlag = parcel.readInt() != 0
            val residentialFlag = parcel.readInt() != 0
            val commercialFlag = parcel.readInt() != 0
            return DeliveryAddressResponse(
                country = country,
                address = address,
                number = number,
                complement = complement,
                neighborhood = neighborhood,
                city = city,
                state = state,
                zipCode = zipCode,
                main = mainFlag,
                residential = residentialFlag,
                commercial = commercialFlag
            )
        }

        fun createArray(size: Int): Array<DeliveryAddressResponse?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddressResponse) return false

        if (country != other.country) return false
        if (address != other.address) return false
        if (number != other.number) return false
        if (complement != other.complement) return false
        if (neighborhood != other.neighborhood) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        if (main != other.main) return false
        if (residential != other.residential) return false

        return commercial == other.commercial
    }

    /**
     * Folds each field into the running value with the usual multiply-by-31 step. A null
     * complement counts as 0 and each flag as 1 or 0, so objects that are equal under equals
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (complement?.hashCode() ?: 0)
        result = 31 * result + neighborhood.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + (if (main) 1 else 0)
        result = 31 * result + (if (residential) 1 else 0)
        result = 31 * result + (if (commercial) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryAddressResponse(country=$country, address=$address, number=$number, complement=$complement, neighborhood=$neighborhood, city=$city, state=$state, zipCode=$zipCode, main=$main, residential=$residential, commercial=$commercial)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(address)
        out.writeString(number)
        out.writeString(complement)
        out.writeString(neighborhood)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        // compareTo(false) yields 1 for true and 0 for false, which readAddress turns back into
        // flags with != 0.
        out.writeInt(main.compareTo(false))
        out.writeInt(residential.compareTo(false))
        out.writeInt(commercial.compareTo(false))
    }
}
