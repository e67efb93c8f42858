/*
 * Describes an account owner with all fields optional. Gson fills it from camelCase or snake_case
 * keys, since id and bankAccount each accept an alternate name. Parcelling writes id and name as
 * strings, then document and bank account, each behind a 1 or 0 presence marker. The parcel
 * constructor reads that same sequence back.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDTO constructor(
    @SerializedName(
        value = "id",
        alternate = ["client_id"]
    )
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("document")
    val document: DocumentDTO? = null,
    @SerializedName(
        value = "bankAccount",
        alternate = ["bank_account"]
    )
    val bankAccount: BankAccountDTO? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DocumentDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BankAccountDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OwnerDTO> {
        override fun createFromParcel(parcel: Parcel): OwnerDTO = OwnerDTO(
            parcel
        )

        override fun newArray(size: Int): Array<OwnerDTO?> = arrayOfNulls(size)
    }
}
