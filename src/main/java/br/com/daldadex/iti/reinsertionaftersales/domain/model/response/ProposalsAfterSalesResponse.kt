/*
 * Top-level response pairing the proposal list with optional agreement conditions, parcelled as a
 * proposal count, each proposal's fields in turn, then a presence flag and the conditions when
 * present.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProposalsAfterSalesResponse(
    @SerializedName("proposals") private val proposals: List<ProposalAfterSales>,
    @SerializedName("agreement_condition") private val agreementAfterSalesConditions: AgreementAfterSalesConditions?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // size followed by each proposal, without per-item markers
        List(parcel.readInt()) { ProposalAfterSales.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0)
            null
        else
            AgreementAfterSalesConditions.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proposals.size)
        for (proposal in proposals) {
            proposal.writeToParcel(parcel, flags)
        }
        // A nullable object written in place leaves no mark of absence, so this 0/1 flag tells the
        // constructor whether conditions follow.
        if (agreementAfterSalesConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreementAfterSalesConditions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProposalsAfterSalesResponse> {
        override fun createFromParcel(parcel: Parcel): ProposalsAfterSalesResponse {
            return ProposalsAfterSalesResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProposalsAfterSalesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
