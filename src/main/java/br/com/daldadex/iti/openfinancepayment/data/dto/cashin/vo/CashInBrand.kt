/*
 * Carries a brand's external and internal ids, its name and its initials, and implements
 * Parcelable so an Android Parcel can write and rebuild the brand.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.os.Parcel
import android.os.Parcelable

data class CashInBrand(
    val externalId: String,
    val internalId: String,
    val name: String,
    val initials: String,
) : Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them, because any change
     * in order would swap fields; the !! makes a null entry throw NullPointerException instead of
     * building a brand.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalId)
        parcel.writeString(internalId)
        parcel.writeString(name)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CashInBrand> {
        override fun createFromParcel(parcel: Parcel): CashInBrand {
            return CashInBrand(parcel)
        }

        override fun newArray(size: Int): Array<CashInBrand?> {
            return arrayOfNulls(size)
        }
    }
}
