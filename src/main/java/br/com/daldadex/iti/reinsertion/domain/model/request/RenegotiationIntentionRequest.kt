/*
 * Pairs a fund id with a SelectedProposal, which Gson names fund_id and proposal. For parcelling,
 * the proposal's fields are written inline right after the fund id.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenegotiationIntentionRequest(

    @SerializedName("fund_id")
    private val fundId: String,

    @SerializedName("proposal")
    private val selectedProposal: SelectedProposal

) : Parcelable
{
    // No marker or length separates the nested proposal, so SelectedProposal.CREATOR must read
    // exactly the two strings its writeToParcel wrote, directly after fundId.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SelectedProposal.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(fundId)
        selectedProposal.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenegotiationIntentionRequest>
    {
        override fun createFromParcel(parcel: Parcel): RenegotiationIntentionRequest
        {
            return RenegotiationIntentionRequest(parcel)
        }

        override fun newArray(size: Int): Array<RenegotiationIntentionRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
