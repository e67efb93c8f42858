/*
 * Wraps the proposal id sent to ask for an open-loan proposal. Gson maps it to the JSON key
 * proposalId, and the Parcelable code passes it between Android components as a single string.
 */
package br.com.daldadex.iti.feature.domain.model.openloan

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationOpenLoanProposalRequest(
    @SerializedName("proposalId")
    val proposalId: String
) : Parcelable {
    /**
     * Rebuilds the object from a parcel that holds only the id string, and the !! throws if that
     * string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(proposalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationOpenLoanProposalRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationOpenLoanProposalRequest {
            return LoanOriginationOpenLoanProposalRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationOpenLoanProposalRequest?> {
            return arrayOfNulls(size)
        }
    }
}
