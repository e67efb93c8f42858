/*
 * Bundles an authentication request and a formalize-proposal request into one Parcelable, so both
 * travel together. Each part is written by its own writer and read back through that type's
 * CREATOR in the same order.
 */
package br.com.daldadex.iti.feature.features.proposals

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationFormalizeProposalRequest

data class LoanOriginationFormalizeProposalParams(
    val authenticationRequest: LoanOriginationAuthenticationRequest,
    val formalizeProposalRequest: LoanOriginationFormalizeProposalRequest
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanOriginationFormalizeProposalParams> {
            // Reads must follow the write order in writeToParcel, authentication first; otherwise
            // the second object would be built from the first one's bytes.
            override fun createFromParcel(parcel: Parcel) = LoanOriginationFormalizeProposalParams(
                authenticationRequest = LoanOriginationAuthenticationRequest.CREATOR.createFromParcel(parcel),
                formalizeProposalRequest = LoanOriginationFormalizeProposalRequest.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<LoanOriginationFormalizeProposalParams?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        authenticationRequest.writeToParcel(this, flags)
        formalizeProposalRequest.writeToParcel(this, flags)
        // Unit makes the run block evaluate to Unit, matching the override's return type whatever
        // the nested writer returns.
        Unit
    }
}
