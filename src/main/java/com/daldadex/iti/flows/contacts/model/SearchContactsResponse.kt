/*
 * Gson-mapped contact search result that is also Parcelable. writeToParcel writes all eleven
 * properties, and createFromParcel reads them back by position, so both lists must keep the same
 * order and types. The nested BankAccountVO is parcelled through its own Parcelable code.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.BankAccountVO

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; the nullable
 * strings default to empty rather than null.
 */
class SearchContactsResponse(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("bankaccount")
    val bankAccount: BankAccountVO = BankAccountVO(),
    @SerializedName("available_limit")
    val availableLimit: Double = 0.00,
    @SerializedName("entity_type")
    val entityType: String? = "",
    @SerializedName("phone_country_code")
    val phoneCountry: String? = "",
    @SerializedName("phone_area_code")
    val phoneArea: String? = "",
    @SerializedName("phone_number")
    val phoneNumber: String? = "",
    @SerializedName("company_name")
    val fantasyName: String? = "",
    @SerializedName("amount")
    val amount: Int = 0,
    @Expose
    var charactersToMakeBold: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        // Nests the bank account as a Parcelable, which records its class so readParcelable can
        // recreate it.
        parcel.writeParcelable(bankAccount, flags)
        parcel.writeDouble(availableLimit)
        parcel.writeString(entityType)
        parcel.writeString(phoneCountry)
        parcel.writeString(phoneArea)
        parcel.writeString(phoneNumber)
        parcel.writeString(fantasyName)
        parcel.writeInt(amount)
        // charactersToMakeBold is the only var and is parcelled too, so a value set after parsing
        // survives the trip.
        parcel.writeString(charactersToMakeBold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchContactsResponse> {

        override fun createFromParcel(parcel: Parcel): SearchContactsResponse {
            return SearchContactsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SearchContactsResponse::class.java.classLoader),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchContactsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
