/*
 * A request that carries the solicitation id to formalize, parcelled as a single string.
 */
package br.com.daldadex.iti.feature.domain.model.proposals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Formalizes (signs) the chosen credit proposal. */
data class LoanOriginationFormalizeProposalRequest(
    @SerializedName("idSolicitation") val idSolicitation: String
) : Parcelable {
    /**
     * A null read fails at the !! assertion, so the id must have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idSolicitation)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanOriginationFormalizeProposalRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationFormalizeProposalRequest = LoanOriginationFormalizeProposalRequest(parcel)

        override fun newArray(size: Int): Array<LoanOriginationFormalizeProposalRequest?> = arrayOfNulls(size)
    }
}
