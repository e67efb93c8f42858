/*
 * Carries a directory contact (bank account, document number, entity type, name and key) between
 * JSON and Android parcels, with Gson mapping the JSON names.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PixKeyDTO
import com.google.gson.annotations.SerializedName

data class DictContactDTO(
    @SerializedName("bankaccount") val bankAccount: BankAccountDTO = BankAccountDTO(),
    @SerializedName("document_number") val documentNumber: String? = null,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("key") val key: PixKeyDTO = PixKeyDTO()
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. The nested account and key are
     * read through their creators directly because they were written inline, with no class-name
     * header.
     */
    constructor(parcel: Parcel) : this(
        BankAccountDTO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        PixKeyDTO.CREATOR.createFromParcel(parcel)
    )

    /**
     * Each nested object writes its fields inline here, and any change to this order must be
     * repeated in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        key.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds this creator by its name CREATOR to rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<DictContactDTO> {
        override fun createFromParcel(parcel: Parcel): DictContactDTO {
            return DictContactDTO(parcel)
        }

        override fun newArray(size: Int): Array<DictContactDTO?> {
            return arrayOfNulls(size)
        }
    }
}
