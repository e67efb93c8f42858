/*
 * Pairs a totalDueId string with a list of CreditCardBankExpirationDates, filled by Gson from the
 * keys "totalDueId" and "dates", and makes the pair passable as a Parcelable. The parcel holds the
 * id, then the list size as an int, then each element as written by that element's own
 * writeToParcel. Creator.parseParcel reads the same sequence and uses the stored size to know how
 * many elements to rebuild through the element type's CREATOR. If the write order changed without
 * the read order, every later read would be misaligned.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreditCardInstallmentBankExpirationResponse(
    @SerializedName("totalDueId")
    val totalDueId: String,

    @SerializedName("dates")
    val datesList: List<CreditCardBankExpirationDates>
) : Parcelable {
    class Creator : Parcelable.Creator<CreditCardInstallmentBankExpirationResponse> {
        override fun createFromParcel(parcel: Parcel) = parseParcel(parcel)

        override fun newArray(size: Int) = newResponseArray(size)

        fun parseParcel(parcel: Parcel) = CreditCardInstallmentBankExpirationResponse(
            totalDueId = parcel.readString()!!,
            datesList = List(parcel.readInt()) {
                CreditCardBankExpirationDates.CREATOR.createFromParcel(parcel)
            }
        )

        fun newResponseArray(size: Int):
                Array<CreditCardInstallmentBankExpirationResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInstallmentBankExpirationResponse) return false
        if (totalDueId != other.totalDueId) return false
        // List equality compares the elements pairwise and in order, so the same dates in a
        // different order count as unequal.
        if (datesList != other.datesList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalDueId.hashCode()
        result = 31 * result + datesList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditCardInstallmentBankExpirationResponse(totalDueId=${totalDueId}, datesList=${datesList})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalDueId)
        parcel.writeInt(datesList.size)
        // Each element is written right after the size, with the caller's flags passed on, which
        // is the layout parseParcel expects.
        datesList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInstallmentBankExpirationResponse> = Creator()
    }

}
