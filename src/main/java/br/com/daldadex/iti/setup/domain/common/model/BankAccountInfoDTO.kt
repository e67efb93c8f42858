/*
 * Holds a bank account's bank number, bank name, branch, account number and check digit, which
 * Gson fills from JSON by the serialized names. It is passed between Android components as a
 * Parcelable, so writeToParcel and CREATOR must handle the fields in the same order.
 */
package br.com.daldadex.iti.setup.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankAccountInfoDTO(
    @SerializedName("bank")
    val bankNumber: String = "",
    @SerializedName("bank_name")
    private val bankName: String = "",
    @SerializedName("branch")
    val agency: String = "",
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("check_digit")
    val accountDigit: String = ""
) : Parcelable {
    override fun describeContents()= 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The write order must match the readString order in createFromParcel, or values land in
        // the wrong properties.
        out.writeString(bankNumber)
        out.writeString(bankName)
        out.writeString(agency)
        out.writeString(accountNumber)
        out.writeString(accountDigit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccountInfoDTO> {
            override fun createFromParcel(parcel: Parcel) = BankAccountInfoDTO(
                bankNumber = parcel.readString()!!,
                bankName = parcel.readString()!!,
                agency = parcel.readString()!!,
                accountNumber = parcel.readString()!!,
                accountDigit = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BankAccountInfoDTO?> = arrayOfNulls(size)
        }
    }
}
