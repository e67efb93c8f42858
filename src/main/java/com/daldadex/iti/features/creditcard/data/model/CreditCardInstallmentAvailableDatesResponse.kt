/*
 * Holds one date string and its description, read by Gson from the JSON keys "date" and
 * "dateDescription", and lets the pair pass between Android components as a Parcelable.
 * writeToParcel writes date and then dateDescription, and Creator.parseParcel reads them back in
 * that same order, so both sides must change together. CREATOR exposes a Creator instance under
 * the static field name Android requires for Parcelable types. Equality and hashing use both
 * strings.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreditCardInstallmentAvailableDatesResponse(

    @SerializedName("date")
    val date: String = "",

    @SerializedName("dateDescription")
    val dateDescription: String = "",

):Parcelable{
    class Creator : Parcelable.Creator<CreditCardInstallmentAvailableDatesResponse> {
        override fun createFromParcel(parcel: Parcel) = parseParcel(parcel)

        override fun newArray(size: Int) = newResponseArray(size)

        /**
         * Reads the strings in the order writeToParcel wrote them. The !! holds for parcels
         * written by this class, because both properties are non-null Strings and so a null string
         * is never written.
         */
        fun parseParcel(parcel: Parcel) = CreditCardInstallmentAvailableDatesResponse(
            date = parcel.readString()!!,
            dateDescription = parcel.readString()!!
        )

        fun newResponseArray(size: Int): Array<CreditCardInstallmentAvailableDatesResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInstallmentAvailableDatesResponse) return false
        if (date != other.date) return false
        if (dateDescription != other.dateDescription) return false

        return true
    }

    /**
     * The running value is multiplied by 31 before the second hash is added, so swapping date and
     * dateDescription usually gives a different hash.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + dateDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditCardInstallmentAvailableDatesResponse(date=${date}, dateDescription=${dateDescription})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInstallmentAvailableDatesResponse> = Creator()
    }
}
