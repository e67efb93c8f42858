/*
 * Holds an owner's bank account, document, id and name as a value object that Gson maps from JSON
 * and that Android can pass between components in a Parcel. Equality, hashing and the text form
 * use all four fields, including the private id. The parcel layout is fixed: a presence flag and
 * then the nested account, a presence flag and then the nested document, then id and name as
 * strings. Any new field must go in at the same position in both writeToParcel and
 * createFromParcel.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OwnerBO(
        @SerializedName("bank_account")
        val bankAccount: BankAccountBO? = null,
        @SerializedName("document")
        val document: DocumentBO? = null,
        @SerializedName("id")
        private val id: String? = null,
        @SerializedName("name")
        val name: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerBO) return false

        if (bankAccount != other.bankAccount) return false
        if (document != other.document) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Null fields count as 0, so two owners with every field null hash to 0.
     */
    override fun hashCode(): Int {
        var result = bankAccount?.hashCode() ?: 0
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnerBO(bankAccount=$bankAccount, " +
                "document=$document, " +
                "id=$id, " +
                "name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested object is preceded by an int flag, 0 for null and 1 for present,
     * because the nested writer is only called on a real object. For an owner with no account but
     * with a document, the parcel holds 0, then 1, then the document's data, then id and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, flags)
        }
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OwnerBO> {
        override fun createFromParcel(parcel: Parcel): OwnerBO {
            // Kotlin evaluates constructor arguments left to right, which keeps each flag read
            // directly before the nested object it guards.
            return OwnerBO(
                    if (parcel.readInt() == 0) null else BankAccountBO.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DocumentBO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OwnerBO?> {
            return arrayOfNulls(size)
        }
    }


}
