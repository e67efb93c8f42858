/*
 * Holds the answer to an open-loan proposal request: the action that applies and the proposal
 * itself. Gson fills both fields from the JSON keys action and proposal. The Parcelable code
 * flattens them into one parcel, writing the action first as its constant name and then the
 * proposal's own fields.
 */
package br.com.daldadex.iti.feature.domain.model.openloan

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationOpenLoanProposalResponse(
    @SerializedName("action")
    val action: ActionProposalEnum,
    @SerializedName("proposal")
    val proposal: Proposal
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, and valueOf throws if the stored name
     * matches no ActionProposalEnum constant.
     */
    constructor(parcel: Parcel) : this(
        ActionProposalEnum.valueOf(parcel.readString()!!),
        Proposal.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action.name)
        proposal.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationOpenLoanProposalResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationOpenLoanProposalResponse {
            return LoanOriginationOpenLoanProposalResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationOpenLoanProposalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
