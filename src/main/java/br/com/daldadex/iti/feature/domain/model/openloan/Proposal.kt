/*
 * An open loan proposal, read from JSON by its field names and written to parcels by hand. The
 * parcel holds four required strings, the optional modality, the maximum value, the minimum value,
 * and finally the option's own fields. OptionProposal writes and reads those fields itself through
 * its CREATOR.
 */
package br.com.daldadex.iti.feature.domain.model.openloan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An open loan proposal: its ids, product and the chosen option. */
data class Proposal(
    @SerializedName("proposalId") val proposalId: String,
    @SerializedName("solicitationId") val solicitationId: String,
    @SerializedName("simulationId") val simulationId: String,
    @SerializedName("productIdentification") val productIdentification: String,
    @SerializedName("modality") val modality: String?,
    @SerializedName("maxAvailableValue") val maxAvailableValue: Double,
    @SerializedName("minAvailableValue") val minAvailableValue: Double,
    @SerializedName("option") val option: OptionProposal
) : Parcelable {
    /**
     * Only modality may come back null; the other strings use !! and throw when missing. The
     * option is read last because it is written last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        OptionProposal.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(proposalId)
        parcel.writeString(solicitationId)
        parcel.writeString(simulationId)
        parcel.writeString(productIdentification)
        parcel.writeString(modality)
        parcel.writeDouble(maxAvailableValue)
        parcel.writeDouble(minAvailableValue)
        // The option's fields follow the two doubles inline, with no presence flag, so option is
        // always expected here.
        option.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Proposal> {
        override fun createFromParcel(parcel: Parcel): Proposal = Proposal(parcel)

        override fun newArray(size: Int): Array<Proposal?> = arrayOfNulls(size)
    }
}
