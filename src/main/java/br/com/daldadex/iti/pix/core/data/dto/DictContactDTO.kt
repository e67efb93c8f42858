/*
 * Holds a DICT contact's bank account, document, entity type, name and Pix key, mapped from JSON
 * by Gson and passed between Android components as a Parcelable. The writer and the Parcel
 * constructor must keep the same field order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DictContactDTO(
        @SerializedName("bankaccount") val bankAccount : BankAccountDTO = BankAccountDTO(),
        @SerializedName("document_number") val documentNumber: String? = null,
        @SerializedName("entity_type") val entityType: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("key") val key: PixKeyDTO = PixKeyDTO()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * bankAccount and key are non-null with defaults, so they are written with no presence flag.
     * The constructor reads them back unconditionally through the nested CREATORs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        bankAccount.writeToParcel(dest,flags);
        dest.writeString(documentNumber);
        dest.writeString(entityType);
        dest.writeString(name);
        key.writeToParcel(dest, flags);
    }

    companion object CREATOR : Parcelable.Creator<DictContactDTO>{
        override fun createFromParcel(parcel: Parcel): DictContactDTO {
            return DictContactDTO(parcel)
        }

        override fun newArray(size: Int): Array<DictContactDTO?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
    bankAccount = br.com.daldadex.iti.pix.core.data.dto.BankAccountDTO.CREATOR.createFromParcel(parcel),
    documentNumber = parcel.readString(),
    entityType = parcel.readString(),
    name = parcel.readString(),
    key = br.com.daldadex.iti.pix.core.data.dto.PixKeyDTO.CREATOR.createFromParcel(parcel));
}
