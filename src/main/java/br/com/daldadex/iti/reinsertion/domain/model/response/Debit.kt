/*
 * Carries a debit's id and contract id from the JSON answer into Parcels. The two strings are
 * written and read in the same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One debit of a wallet, tied to the contract it comes from.
 */
data class Debit(
    @SerializedName("id") val debitId: String,
    @SerializedName("contract_id") val contractId: String
) : Parcelable {

    /**
     * Both reads are asserted non-null, so a parcel with null in either slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(debitId)
        parcel.writeString(contractId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Debit> {
        override fun createFromParcel(parcel: Parcel): Debit = Debit(parcel)

        override fun newArray(size: Int): Array<Debit?> = arrayOfNulls(size)
    }
}
