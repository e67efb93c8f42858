/*
 * Holds bank account details parsed by Gson, where id, number and digit also accept the alternate
 * snake_case keys. It is Parcelable as eight strings in a fixed order. The extension function at
 * the end converts it to the domain BankAccountBO.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.pixkey.model.BankAccountBO

/**
 * Every field defaults to null, so JSON may omit any key and callers may pass any subset by name.
 */
class BankAccountDTO(
    @SerializedName(value = "accountId", alternate = ["account_id"])
    val id: String? = null,
    @SerializedName(value = "bank")
    val bank: String? = null,
    @SerializedName(value = "branch")
    val agency: String? = null,
    @SerializedName(value = "number", alternate = ["account_number"])
    val number: String? = null,
    @SerializedName(value = "digit", alternate = ["check_digit"])
    val digit: String? = null,
    @SerializedName(value = "account_type")
    val accountType: String? = null,
    @SerializedName(value = "opening_date")
    val openingDate: String? = null,
    @SerializedName(value = "bank_name")
    val bankName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the eight strings in declaration order. writeString accepts null, so absent fields
     * survive a round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bank)
        parcel.writeString(agency)
        parcel.writeString(number)
        parcel.writeString(digit)
        parcel.writeString(accountType)
        parcel.writeString(openingDate)
        parcel.writeString(bankName)
    }

    companion object CREATOR : Parcelable.Creator<BankAccountDTO> {
        override fun createFromParcel(parcel: Parcel): BankAccountDTO {
            // Positional arguments must follow the write order exactly. Swapping two reads, for
            // example bank and agency, silently exchanges their values.
            return BankAccountDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankAccountDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountDTO) return false

        if (id != other.id) return false
        if (bank != other.bank) return false
        if (agency != other.agency) return false
        if (number != other.number) return false
        if (digit != other.digit) return false
        if (accountType != other.accountType) return false
        if (openingDate != other.openingDate) return false
        if (bankName != other.bankName) return false

        return true
    }

    /**
     * Null-safe 31-multiplier hash over the same eight fields that equals compares, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (digit?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (openingDate?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankAccountDTO(id=$id, bank=$bank, agency=$agency, number=$number, " +
            "digit=$digit, accountType=$accountType, openingDate=$openingDate, bankName=$bankName)"
    }
}

/**
 * Passes fields positionally in the order bank, agency, digit, id, number, accountType,
 * openingDate, bankName. This differs from this class's own order, so any change to
 * BankAccountBO's constructor must be matched here.
 */
fun BankAccountDTO.toBankAccountBO(): BankAccountBO = with(this) {
    BankAccountBO(bank, agency, digit, id, number, accountType, openingDate, bankName)
}
