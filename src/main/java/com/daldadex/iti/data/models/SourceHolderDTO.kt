/*
 * Carries a payment source holder's bank account and identity fields, mapped from JSON keys by
 * Gson, and flattens them into a Parcel. writeToParcel and CREATOR.createFromParcel must use the
 * same order: the nested bank account, then four strings, then a presence flag and an optional
 * city code.
 */
package com.daldadex.iti.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SourceHolderDTO(
    @SerializedName("bankaccount")
    val bankAccountDTO: BankAccountDTO = BankAccountDTO(),
    @SerializedName("document_number")
    val documentNumber: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("city_code")
    val cityCode: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The account writes itself inline, not as a parcelable, so createFromParcel must call
        // BankAccountDTO.CREATOR directly at this same position.
        bankAccountDTO.writeToParcel(parcel, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(companyName)
        parcel.writeString(entityType)
        parcel.writeString(name)
        // A leading flag marks whether the city code is present
        if (cityCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceHolderDTO> {
        override fun createFromParcel(parcel: Parcel): SourceHolderDTO {
            // Arguments are read by position; a flag of 0 gives a null city code, while flag 1
            // followed by 305 restores 305.
            return SourceHolderDTO(
                BankAccountDTO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SourceHolderDTO?> {
            return arrayOfNulls(size)
        }
    }
}
