/*
 * Wraps a single string sent under the JSON key type_titularity, which Gson serializes and Android
 * can pass in a Parcel as a single string.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LimitRequestDTO(
    @SerializedName("type_titularity")
    private val typeOwnership: String
) : Parcelable {

    /**
     * Reads the one string that writeToParcel wrote. If a null is read, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeOwnership)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitRequestDTO) return false

        if (typeOwnership != other.typeOwnership) return false

        return true
    }

    /**
     * Equality depends only on the one string, so the hash is just that string's hash.
     */
    override fun hashCode(): Int {
        return typeOwnership.hashCode()
    }

    override fun toString(): String =
        "LimitRequestDTO(typeOwnership=$typeOwnership)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitRequestDTO> {
            override fun createFromParcel(parcel: Parcel): LimitRequestDTO = LimitRequestDTO(parcel)

            override fun newArray(size: Int): Array<LimitRequestDTO?> = arrayOfNulls(size)
        }
    }
}
