/*
 * Carries a holder's bank account and identity fields, mapped for Gson, and lets the object pass
 * through a Parcel. writeToParcel writes the nested bank account first, then four nullable
 * strings, then cityCode behind a presence flag. parseFromParcel reads the same sequence back, so
 * a change to either method must be mirrored in the other.
 */
package br.com.daldadex.iti.pix.core.data.dto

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
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The bank account is written inline with no flag, relying on its non-null type.
        bankAccountDTO.writeToParcel(parcel, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(companyName)
        parcel.writeString(entityType)
        parcel.writeString(name)
        // Presence flag (0 = null, 1 = present) followed by the value
        val cityCode = cityCode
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
            return parseFromParcel(parcel)
        }

        fun parseFromParcel(parcel: Parcel): SourceHolderDTO {
            // A flag of 0 yields null for cityCode without consuming another Int. Flag 1 followed
            // by 42 restores cityCode as 42. The nullable strings are read without !!, so null
            // round-trips.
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
            return createArray(size)
        }

        fun createArray(size: Int): Array<SourceHolderDTO?> {
            return arrayOfNulls(size)
        }
    }
}
