/*
 * Holds a bank account under the JSON field names the APIs use. It travels between Android
 * components as a Parcelable, with its seven fields written and read in one fixed order.
 */
package com.daldadex.iti.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankAccountDTO(
    @SerializedName("bank") val bankNumber: String = "",
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("branch") val agency: String = "",
    @SerializedName("account_number") val accountNumber: String = "",
    @SerializedName("check_digit") val accountDigit: String = "",
    @SerializedName("account_type") val accountType: String = "",
    @SerializedName("account_type_description") val accountTypeDescription: String = ""
) : Parcelable {

    /**
     * This order must match createFromParcel field by field; changing only one side would shift
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankNumber)
        // bankName may be null and is written as null.
        parcel.writeString(bankName)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountDigit)
        parcel.writeString(accountType)
        parcel.writeString(accountTypeDescription)
    }

    /**
     * Carries no file descriptors, so no contents flag is set.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankAccountDTO> {
        /**
         * Reads in write order; a null string becomes empty for the non-null fields, while
         * bankName keeps its null.
         */
        override fun createFromParcel(parcel: Parcel): BankAccountDTO = BankAccountDTO(
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        /**
         * Every slot starts null until the caller fills it.
         */
        override fun newArray(size: Int): Array<BankAccountDTO?> = arrayOfNulls(size)
    }
}
