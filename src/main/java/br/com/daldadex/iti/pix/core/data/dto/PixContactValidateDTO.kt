/*
 * Describes a contact validation result with two change flags and two nested contact objects. It
 * is mapped to JSON through Gson and carried as a Parcel.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixContactValidateDTO(
    @SerializedName("has_new_owner")
    val hasNewOwner: Boolean = false,
    @SerializedName("has_new_bankaccount")
    val hasNewBankAccount: Boolean = false,
    @SerializedName("saved_contact")
    val savedContact: SaveContactDTO = SaveContactDTO(),
    @SerializedName("dict_contact")
    val dictContactDTO : DictContactDTO = DictContactDTO()
) : Parcelable {
    /**
     * The order must mirror writeToParcel: both flags as ints, then the saved contact and the dict
     * contact, each read by its own CREATOR from the current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        SaveContactDTO.CREATOR.createFromParcel(parcel),
        DictContactDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0 because they are stored with writeInt.
        parcel.writeInt(if (hasNewOwner) 1 else 0)
        parcel.writeInt(if (hasNewBankAccount) 1 else 0)
        savedContact.writeToParcel(parcel, flags)
        dictContactDTO.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixContactValidateDTO> {
        override fun createFromParcel(parcel: Parcel): PixContactValidateDTO {
            return PixContactValidateDTO(parcel)
        }

        override fun newArray(size: Int): Array<PixContactValidateDTO?> {
            return arrayOfNulls(size)
        }
    }
}
