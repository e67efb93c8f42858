/*
 * Owner record that Gson fills from JSON and that can be sent through a Parcel. Every field is
 * optional and defaults to null. Parcelling writes the two strings directly. Each nested object is
 * preceded by an int flag, 0 for null and 1 for present, and readFromParcel reads the data back in
 * exactly the same order. Equality and hashing treat two nulls as equal.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When reading JSON, Gson accepts either "id" or "client_id", and either "bankAccount" or
 * "bank_account". When writing, it uses only the primary names.
 */
class OwnerDTO(
    @SerializedName(
        value = "id",
        alternate = ["client_id"],
    )
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("document")
    val document: DocumentDTO? = null,
    @SerializedName(
        value = "bankAccount",
        alternate = ["bank_account"],
    )
    val bankAccount: BankAccountDTO? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerDTO) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (document != other.document) return false
        if (bankAccount != other.bankAccount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. For example, an owner with only an id gives id.hashCode() *
        // 31 * 31 * 31.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (bankAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnerDTO(id=$id, name=$name, document=$document, bankAccount=$bankAccount)"
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // writeString accepts null, so the strings need no presence flag; readString returns the
        // null again.
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        // The flag tells the reader whether a DocumentDTO follows. Without it, a null document
        // could not be told apart from the next bytes.
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline without its class name. The reader must call
            // DocumentDTO.CREATOR to consume exactly these bytes.
            this.document.writeToParcel(parcel, flags)
        }
        // The same presence-flag pattern is used for the bank account, and its position comes
        // after the document.
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.bankAccount.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OwnerDTO> {
                override fun newArray(size: Int): Array<OwnerDTO?> {
                    return createArray(size)
                }

                override fun createFromParcel(parcel: Parcel): OwnerDTO {
                    return readFromParcel(parcel)
                }

                fun createArray(size: Int): Array<OwnerDTO?> {
                    return arrayOfNulls(size)
                }

                fun readFromParcel(parcel: Parcel): OwnerDTO {
                    // The two strings come first, in the order they were written.
                    val id = parcel.readString()
                    val name = parcel.readString()

                    val document =
                        if (parcel.readInt() != 0) {
                            DocumentDTO.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }

                    val bankAccount =
                        if (parcel.readInt() != 0) {
                            BankAccountDTO.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }

                    return OwnerDTO(
                        id,
                        name,
                        document,
                        bankAccount,
                    )
                }
            }
    }
}
