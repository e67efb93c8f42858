/*
 * Holds the chosen proposal id and payment date, named proposal_id and payment_date for Gson, and
 * parcels them as two strings.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectedProposal(

    @SerializedName("proposal_id")
    private val proposalId: String,

    @SerializedName("payment_date")
    private var paymentDate: String

) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(proposalId)
        parcel.writeString(paymentDate)
    }

    companion object CREATOR : Parcelable.Creator<SelectedProposal>
    {
        /**
         * Builds the instance straight from the parcel rather than through a secondary
         * constructor. It reads proposalId and then paymentDate, matching writeToParcel, and
         * throws NullPointerException if either is null.
         */
        override fun createFromParcel(parcel: Parcel): SelectedProposal
        {
            return SelectedProposal(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedProposal?>
        {
            return arrayOfNulls(size)
        }
    }
}
