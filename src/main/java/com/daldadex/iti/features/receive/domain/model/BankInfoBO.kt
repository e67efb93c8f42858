/*
 * Holds a bank account's bank, branch, account number and check digit as nullable strings, and
 * implements Parcelable by hand. Parcel strings are read back by position, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BankInfoBO(
    val bank: String? = "",
    val branch: String? = "",
    val accountNumber: String? = "",
    val checkDigit: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bank)
        dest.writeString(branch)
        dest.writeString(accountNumber)
        dest.writeString(checkDigit)
    }

    companion object CREATOR : Parcelable.Creator<BankInfoBO> {
        override fun createFromParcel(parcel: Parcel): BankInfoBO {
            // readString returns null where null was written. The nullable fields take that null
            // as it is, not the empty-string defaults.
            return BankInfoBO(
                bank = parcel.readString(),
                branch = parcel.readString(),
                accountNumber = parcel.readString(),
                checkDigit = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankInfoBO?> = arrayOfNulls(size)
    }
}
