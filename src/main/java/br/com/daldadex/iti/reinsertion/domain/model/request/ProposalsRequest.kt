/*
 * Parcels wallet ids, a fund id and a payment date. All three properties are private, so outside
 * code reaches them only through parcelling or the generated data-class members such as toString
 * and equals.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class ProposalsRequest(
    private val walletIds: List<String>,
    private val fundId: String,
    private val paymentDate: String
) : Parcelable
{
    // Reads in the same order writeToParcel writes. Every field is required, so a null from the
    // parcel throws NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeStringList(walletIds)
        parcel.writeString(fundId)
        parcel.writeString(paymentDate)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProposalsRequest>
    {
        override fun createFromParcel(parcel: Parcel): ProposalsRequest
        {
            return ProposalsRequest(parcel)
        }

        override fun newArray(size: Int): Array<ProposalsRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
