/*
 * Parcels the fund and proposal ids, the wallet ids and a promise flag so the request can pass
 * between Android components. The read order in the Parcel constructor must match writeToParcel
 * field for field.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class ProposalDetailsRequest(
    val fundId: String,
    val proposalId: String,
    val walletIds: List<String>,
    val debtHasPromise: Boolean
) : Parcelable
{
    // Any non-zero int reads as true, which matches the 1 or 0 written below. A null string or
    // list in the parcel makes !! throw NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(fundId)
        parcel.writeString(proposalId)
        parcel.writeStringList(walletIds)
        parcel.writeInt(if (debtHasPromise) 1 else 0)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProposalDetailsRequest>
    {
        override fun createFromParcel(parcel: Parcel): ProposalDetailsRequest
        {
            return ProposalDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<ProposalDetailsRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
