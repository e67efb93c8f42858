/*
 * Bundles an authentication request with a credit-proposal effect request so both travel as one
 * Parcelable. writeToParcel writes each nested request in turn, and the Creator reads them back in
 * that same order.
 */
package br.com.daldadex.iti.feature.features.authentication

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationEffectCreditProposalRequest

@Suppress("RedundantVisibilityModifier")
data class LoanOriginationAuthenticationParams(
        val authenticationRequest: LoanOriginationAuthenticationRequest,
        val effectCreditProposalRequest: LoanOriginationEffectCreditProposalRequest)
    : Parcelable {

    class Creator : Parcelable.Creator<LoanOriginationAuthenticationParams> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationAuthenticationParams {
            // Reads in the same order that writeToParcel writes; swapping either side would parse
            // one request's data as the other's.
            return LoanOriginationAuthenticationParams(
                    LoanOriginationAuthenticationRequest.CREATOR.createFromParcel(parcel),
                    LoanOriginationEffectCreditProposalRequest.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LoanOriginationAuthenticationParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanOriginationAuthenticationParams> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        authenticationRequest.writeToParcel(out, flags)
        effectCreditProposalRequest.writeToParcel(out, flags)
    }
}
