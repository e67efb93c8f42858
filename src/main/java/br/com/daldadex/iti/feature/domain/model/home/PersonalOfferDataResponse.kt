/*
 * Holds one personal offer's fields as read from JSON under the serialized names, and flattens
 * them into an Android Parcel so the object can be passed between components. The secondary
 * constructor reads values in exactly the order writeToParcel writes them, so the two must change
 * together. The month list is handed item by item to Month's own creator and writer, and the
 * boolean travels as an int.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import br.com.zup.beagle.android.widget.core.BeagleJson
import com.google.gson.annotations.SerializedName

@BeagleJson
data class PersonalOfferDataResponse(
    @SerializedName("ticketValueMax") val ticketValueMax: Double,
    @SerializedName("solicitationId") val solicitationId: String,
    @SerializedName("productIdentification") val productIdentification: String,
    @SerializedName("productFantasyName") val productFantasyName: String,
    @SerializedName("ticketValueMin") val ticketValueMin: Double,
    @SerializedName("expirationDateMin") val expirationDateMin: String,
    @SerializedName("expirationDateMax") val expirationDateMax: String,
    @SerializedName("months") val months: List<Month>,
    @SerializedName("newJourney") val newJourney: Boolean,
    @SerializedName("suggestedPaymentDate") val suggestedPaymentDate: String?
) : Parcelable {
    /**
     * Each readString()!! throws if a null was written in that slot; only suggestedPaymentDate,
     * the last field, may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        // Months are stored as a count followed by each item's own parcel data
        mutableListOf<Month>().apply {
            // The count decides how many Month records are consumed; a count of 0 gives an empty
            // list and moves straight on to the newJourney flag.
            repeat(parcel.readInt()) {
                add(Month.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(ticketValueMax)
        parcel.writeString(solicitationId)
        parcel.writeString(productIdentification)
        parcel.writeString(productFantasyName)
        parcel.writeDouble(ticketValueMin)
        parcel.writeString(expirationDateMin)
        parcel.writeString(expirationDateMax)
        parcel.writeInt(months.size)
        for (month in months) {
            month.writeToParcel(parcel, flags)
        }
        // Stored as 1 for true and 0 for false; reading treats any nonzero int as true.
        parcel.writeInt(if (newJourney) 1 else 0)
        parcel.writeString(suggestedPaymentDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalOfferDataResponse> {
        override fun createFromParcel(parcel: Parcel): PersonalOfferDataResponse {
            return PersonalOfferDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<PersonalOfferDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
