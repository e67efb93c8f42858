/*
 * Holds the mutable state of a renegotiation in progress: the chosen proposal, fund, agreement
 * conditions, summary, wallets and promise, plus free-text fields. It is Parcelable so it can
 * travel in Android bundles. A parcelled copy, however, comes back with every field at its
 * default, so state survives only when the same instance is passed along.
 */
package br.com.daldadex.iti.reinsertion.data.provider

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.AgreementConditions
import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Promise
import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO

class RenegotiationProvider() : Parcelable {
    private var remark: String = ""
    private var reason: String = ""
    var comment: String = ""
    var proposal: Proposal? = null
    var fund: Fund? = null
    var agreementConditions: AgreementConditions? = null
    var summary: RenegotiationSummaryVO? = null
    var wallets: List<Wallet>? = null
    var active: Boolean = false
    var promise: Promise? = null

    private constructor(parcel: Parcel) : this() {
        // Reads and discards the marker so the parcel position stays in step with writeToParcel;
        // the new object keeps its default values.
        parcel.readInt()
    }

    // Only a marker is parcelled; the state is not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenegotiationProvider> {
        override fun createFromParcel(parcel: Parcel): RenegotiationProvider {
            return RenegotiationProvider(parcel)
        }

        override fun newArray(size: Int): Array<RenegotiationProvider?> {
            return arrayOfNulls(size)
        }
    }
}
