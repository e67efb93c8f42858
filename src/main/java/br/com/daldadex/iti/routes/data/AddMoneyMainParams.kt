/*
 * Parcelable holder for four account strings that are passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back in sequence.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AddMoneyMainParams(
    val agency: String,
    val account: String,
    val accountDigit: String,
    val document: String
) : Parcelable {
    /**
     * Reads the strings in write order. A null from the Parcel throws a NullPointerException
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agency)
        parcel.writeString(account)
        parcel.writeString(accountDigit)
        parcel.writeString(document)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddMoneyMainParams> {
        override fun createFromParcel(parcel: Parcel): AddMoneyMainParams {
            return AddMoneyMainParams(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<AddMoneyMainParams?> {
            return arrayOfNulls(size)
        }
    }

}
