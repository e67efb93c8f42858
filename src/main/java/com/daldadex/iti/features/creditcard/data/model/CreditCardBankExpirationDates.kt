/*
 * Date paired with a description text, deserialized by Gson and made Parcelable so it can pass
 * between Android components. Both fields default to an empty string. The parcel constructor and
 * writeToParcel must keep date before dateDescription, or the two values are swapped when an
 * instance is rebuilt.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.emptyString

data class CreditCardBankExpirationDates(
    @SerializedName("date")
    val date: String = emptyString(),

    @SerializedName("dateDescription")
    val dateDescription: String = emptyString()
) : Parcelable {
    /**
     * Named arguments do not change the reads, which are positional, and a null string in the
     * parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        date = parcel.readString()!!,
        dateDescription = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateDescription)
    }

    /**
     * Android finds this companion by the name CREATOR, and newArray returns nulls for the
     * framework to fill in.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardBankExpirationDates> {
        override fun createFromParcel(parcel: Parcel): CreditCardBankExpirationDates {
            return CreditCardBankExpirationDates(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardBankExpirationDates?> {
            return arrayOfNulls(size)
        }
    }
}
