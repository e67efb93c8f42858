/*
 * Bundles a contact to be saved: bank account, document number, entity type, name and key. Gson
 * names each field in JSON, and Android components carry the whole as a Parcelable. Every
 * constructor parameter has a default, so Kotlin also emits a parameterless constructor that
 * starts with empty BankAccountDTO and PixKeyDTO instances and null strings. Writing and reading
 * follow the same field order, and each nested object delegates to its own writeToParcel and
 * CREATOR.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SaveContactDTO(
        @SerializedName("bankaccount")
        private val bankAccount: BankAccountDTO = BankAccountDTO(),
        @SerializedName("document_number")
        private val documentNumber: String? = null,
        @SerializedName("entity_type")
        private val entityType: String? = null,
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("key")
        private val key: PixKeyDTO = PixKeyDTO()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // bankAccount and key are never null, so no presence flag comes before them, unlike
            // the nullable nested objects in ReleaseResponseDTO. The reader always calls their
            // CREATORs.
            bankAccount.writeToParcel(parcel, flags)
            // The three strings may be null: writeString stores that, and readString returns null
            // again.
            writeString(documentNumber)
            writeString(entityType)
            writeString(name)
            key.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveContactDTO) return false

        // Stops at the first field that differs, and a null string is equal only to another null.
        if (this.bankAccount != other.bankAccount) return false
        if (this.documentNumber != other.documentNumber) return false
        if (this.entityType != other.entityType) return false
        if (this.name != other.name) return false
        if (this.key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankAccount.hashCode()
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaveContactDTO(bankAccount=$bankAccount, documentNumber=$documentNumber," +
                " entityType=$entityType, name=$name, key=$key)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveContactDTO> {
            override fun createFromParcel(parcel: Parcel): SaveContactDTO {
                return SaveContactDTO(
                        BankAccountDTO.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        PixKeyDTO.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SaveContactDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
