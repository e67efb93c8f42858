/*
 * Carries a list of proposals, empty by default when none is given. The list is parcelled as a
 * count plus each item's own data, written through the Proposals parcel methods.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import br.com.zup.beagle.android.widget.core.BeagleJson
import com.google.gson.annotations.SerializedName

@BeagleJson
data class ProposalsResponse(
    @SerializedName("proposals") val proposals: List<Proposals> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Proposals are stored as a count followed by each item's own parcel data
        mutableListOf<Proposals>().apply {
            // For example, two proposals write 2 and then two records, so reading 2 consumes
            // exactly two records. Any read/write mismatch inside Proposals would shift every
            // later item.
            repeat(parcel.readInt()) {
                add(Proposals.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proposals.size)
        for (proposal in proposals) {
            proposal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProposalsResponse> {
        override fun createFromParcel(parcel: Parcel): ProposalsResponse {
            return ProposalsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProposalsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
