/*
 * Holds a beneficiary contact returned by the API, together with that contact's bank accounts and
 * some screen state. That state covers search highlighting, a flag recording whether the contact
 * was searched, the amount, the entry mode and the contact type. The whole object is flattened
 * into a Parcel for passing between Android components. Each account is written by its own
 * writeToParcel and read back through its CREATOR, inline at the list's position. The read and
 * write methods must keep the same field order, the same list count and the same presence flags.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ContactsBeneficiariesResponse(

    @SerializedName(ApiKey.NAME) val name: String? = null,
    @SerializedName(ApiKey.DOCUMENT_NUMBER) val documentNumber: String? = null,
    @SerializedName(ApiKey.ENTITY_TYPE) val entityType: String? = null,
    @SerializedName(ApiKey.PHONE_COUNTRY_CODE) val phoneCountryCode: String? = null,
    @SerializedName(ApiKey.PHONE_AREA_CODE) val phoneAreaCode: String? = null,
    @SerializedName(ApiKey.PHONE_NUMBER) val phoneNumber: String? = null,
    @SerializedName(ApiKey.LOCAL_CONTACT_ID) val localContactId: String? = null,
    @SerializedName(ApiKey.LOCAL_CONTACT_NAME) val localContactName: String? = null,
    @SerializedName(ApiKey.BANK_ACCOUNTS) val bankAccounts: List<ContactsBankAccountResponse> = mutableListOf(),
    @SerializedName(ApiKey.END_TO_END_ID) var endToEndID: String? = null,
    @SerializedName(ApiKey.ENCRYPTED_DOCUMENT_NUMBER) val encryptedDocumentNumber: String? = null,
    @Expose var charactersToMakeBold: String = "",
    @Expose var wasSearched: Boolean = false,
    @Expose var amount: Double? = null,
    @Expose var type: PaymentEntryMode? = null,
    @Expose var contactType: String? = null
) : Parcelable {
    object ApiKey {
        const val NAME = "name"
        const val DOCUMENT_NUMBER = "document_number"
        const val ENTITY_TYPE = "entity_type"
        const val PHONE_COUNTRY_CODE = "phone_country_code"
        const val PHONE_AREA_CODE = "phone_area_code"
        const val PHONE_NUMBER = "phone_number"
        const val LOCAL_CONTACT_ID = "local_contact_id"
        const val LOCAL_CONTACT_NAME = "local_contact_name"
        const val BANK_ACCOUNTS = "bank_accounts"
        const val END_TO_END_ID = "end_to_end_id"
        const val ENCRYPTED_DOCUMENT_NUMBER = "encrypted_document_number"
    }

    /**
     * Mirrors writeToParcel step by step. The bank accounts are read as a count followed by that
     * many nested accounts. charactersToMakeBold is read with !!, because it is a non-null String
     * and is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ContactsBankAccountResponse>().apply {
            // Uses the size written by writeToParcel; for example, a value of 2 makes this consume
            // exactly two account blocks before endToEndID is read.
            repeat(parcel.readInt()) {
                add(ContactsBankAccountResponse.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else PaymentEntryMode.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    /**
     * Nullable amount and type are each preceded by a 0/1 int. The type is stored by its enum name
     * and restored with valueOf, which throws for a name that PaymentEntryMode does not contain.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(phoneAreaCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(localContactId)
        parcel.writeString(localContactName)
        // The size must come before the entries so the reader knows how many nested accounts to
        // parse.
        parcel.writeInt(bankAccounts.size)
        bankAccounts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(endToEndID)
        parcel.writeString(encryptedDocumentNumber)
        parcel.writeString(charactersToMakeBold)
        parcel.writeInt(if (wasSearched) 1 else 0)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because amount is a var, Kotlin cannot smart-cast it after the null check, so the
            // fallback only satisfies the type checker.
            parcel.writeDouble(amount ?: 0.0)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // type?.name is used for the same reason; it is non-null here after the check above.
            parcel.writeString(type?.name)
        }
        parcel.writeString(contactType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactsBeneficiariesResponse> {
            override fun createFromParcel(parcel: Parcel): ContactsBeneficiariesResponse = readFromParcel(parcel)
            override fun newArray(size: Int): Array<ContactsBeneficiariesResponse?> = arrayOfNulls(size)
            fun readFromParcel(parcel: Parcel) = ContactsBeneficiariesResponse(parcel)
        }
    }
}
