/*
 * Holds one bank account of a contact, read from JSON through Gson's serialized names and passed
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them. The optional pix key is preceded by an int presence flag.
 * CREATOR rebuilds instances, and it is also how an enclosing Parcelable reads accounts nested in
 * its own parcel.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactsBankAccountResponse(
    @SerializedName(ApiKey.TYPE) val type: String? = null,
    @SerializedName(ApiKey.NAME) val name: String? = null,
    @SerializedName(ApiKey.ID_BENEFICIARY) val idBeneficiary: String? = null,
    @SerializedName(ApiKey.NICKNAME) val nickname: String? = null,
    @SerializedName(ApiKey.BANK) val bankNumber: String = "",
    @SerializedName(ApiKey.BRANCH) val agency: String = "",
    @SerializedName(ApiKey.ACCOUNT_NUMBER) val accountNumber: String = "",
    @SerializedName(ApiKey.ACCOUNT_TYPE) val accountType: String = "",
    @SerializedName(ApiKey.CHECK_DIGIT) val accountDigit: String = "",
    @SerializedName(ApiKey.BANK_NAME) val bankName: String? = null,
    @SerializedName(ApiKey.INTEROPERABILITY) val interoperability: String? = null,
    @SerializedName(ApiKey.PIX_KEY) val pixKey: PixKeyContactResponse? = null
) : Parcelable {
    /**
     * JSON key names used by the annotations above; note that the pixKey field is bound to the key
     * "key", not "pix_key".
     */
    object ApiKey {
        const val TYPE = "type"
        const val NAME = "name"
        const val BANK_NAME = "bank_name"
        const val ID_BENEFICIARY = "id_beneficiary"
        const val NICKNAME = "nickname"
        const val BANK = "bank"
        const val BRANCH = "branch"
        const val ACCOUNT_NUMBER = "account_number"
        const val ACCOUNT_TYPE = "account_type"
        const val CHECK_DIGIT = "check_digit"
        const val INTEROPERABILITY = "interoperability"
        const val PIX_KEY = "key"
    }

    /**
     * Reads values positionally in the same order as writeToParcel, so adding or moving a field
     * means changing both. The five !! reads line up with the non-null account fields; a null
     * string at any of those positions throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A nonzero flag means a nested pix key was written next, so its own CREATOR consumes
            // those bytes from the current parcel position.
            PixKeyContactResponse.CREATOR.createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(idBeneficiary)
        parcel.writeString(nickname)
        parcel.writeString(bankNumber)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(accountDigit)
        parcel.writeString(bankName)
        parcel.writeString(interoperability)
        // Writes 0 or 1 before the optional nested object so the reader knows whether to parse it;
        // without the flag the following bytes would be misread.
        if (pixKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pixKey.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactsBankAccountResponse> {
            override fun createFromParcel(parcel: Parcel): ContactsBankAccountResponse = readFromParcel(parcel)
            override fun newArray(size: Int): Array<ContactsBankAccountResponse?> = arrayOfNulls(size)
            // Delegates to the parcel constructor; createFromParcel goes through this helper.
            fun readFromParcel(parcel: Parcel) = ContactsBankAccountResponse(parcel)
        }
    }
}
