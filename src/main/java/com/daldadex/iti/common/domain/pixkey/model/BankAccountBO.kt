/*
 * Holds a Pix key's bank account as eight optional strings and flattens them into an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable

/** The bank account a Pix key points at. */
data class BankAccountBO(
    val bank: String? = null,
    val agency: String? = null,
    val digit: String? = null,
    val id: String? = null,
    val number: String? = null,
    val accountType: String? = null,
    val openingDate: String? = null,
    val bankName: String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order, bank first and bankName last; a null field is
     * written as a null string and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bank)
        parcel.writeString(agency)
        parcel.writeString(digit)
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(accountType)
        parcel.writeString(openingDate)
        parcel.writeString(bankName)
    }

    /**
     * Nothing here holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankAccountBO> {
        /**
         * The strings carry no tags and are read by position. Reading them out of writeToParcel's
         * order would silently swap values, for example agency into digit.
         */
        override fun createFromParcel(parcel: Parcel) = BankAccountBO(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BankAccountBO?> = arrayOfNulls(size)
    }
}
