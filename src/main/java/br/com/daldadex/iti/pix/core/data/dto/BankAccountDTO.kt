/*
 * A bank account as Gson reads it, under camelCase or snake_case keys, passed between components
 * as a Parcelable and turned into the domain BankAccountBO by the extension below.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.BankAccountBO
import com.google.gson.annotations.SerializedName

/**
 * Each alternate name lets Gson read keys such as account_id or agency into the same field; when
 * writing, Gson uses the value name, such as accountId or branch.
 */
data class BankAccountDTO(
    @SerializedName(value = "accountId", alternate = ["account_id"]) val id: String? = null,
    @SerializedName("bank") val bank: String? = null,
    @SerializedName(value = "branch", alternate = ["agency"]) val agency: String? = null,
    @SerializedName(value = "number", alternate = ["account_number"]) val accountNumber: String? = null,
    @SerializedName(value = "digit", alternate = ["check_digit"]) val digit: String? = null,
    @SerializedName(value = "accountType", alternate = ["account_type"]) val accountType: String? = null,
    @SerializedName("bank_name") val bankName: String? = null
) : Parcelable {

    /**
     * All seven fields go out as strings in declaration order, which createFromParcel reads back
     * by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bank)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(digit)
        parcel.writeString(accountType)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankAccountDTO> {
        override fun createFromParcel(parcel: Parcel) = BankAccountDTO(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BankAccountDTO?> = arrayOfNulls(size)
    }
}

/**
 * Copies each field one to one by name; nulls pass through as null.
 */
fun BankAccountDTO.transformToBankAccountBO() = BankAccountBO(
    id = id,
    bank = bank,
    agency = agency,
    accountNumber = accountNumber,
    digit = digit,
    accountType = accountType,
    bankName = bankName
)
