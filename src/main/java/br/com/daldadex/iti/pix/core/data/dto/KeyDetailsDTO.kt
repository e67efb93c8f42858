/*
 * Gson-mapped holder for five optional date strings describing a key, made Parcelable so it can be
 * passed between Android components. writeToParcel writes the five fields in declaration order,
 * and CREATOR reads them back by position in that same order, so both lists must change together.
 * A null field survives the trip because writeString and readString carry null.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeyDetailsDTO(
    @SerializedName("creation_date") private val creationDate: String? = null,
    @SerializedName("update_date") private val updateDate: String? = null,
    @SerializedName("registration_date") private val registrationDate: String? = null,
    @SerializedName("ownership_date") private val ownershipDate: String? = null,
    @SerializedName("account_opening_date") private val accountOpeningDate: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationDate)
        parcel.writeString(updateDate)
        parcel.writeString(registrationDate)
        parcel.writeString(ownershipDate)
        parcel.writeString(accountOpeningDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): KeyDetailsDTO {
            // Arguments are positional, so the nth readString fills the parameter whose value was
            // the nth writeString.
            return KeyDetailsDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
