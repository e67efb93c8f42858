/*
 * Bundles a Data payload, a list of DataFlow entries, a SecurityData block and a status code,
 * mapped from JSON by Gson and moved between Android components as a Parcelable. Nested objects
 * are written inline one after another, so the constructor reads them back in the order
 * writeToParcel wrote them.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.authentication.Data

import com.google.gson.annotations.SerializedName

data class SimulationResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("flow") val flow: List<DataFlow>,
    @SerializedName("securityData") val securityData: SecurityData,
    @SerializedName("statusCode") val statusCode: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Data.CREATOR.createFromParcel(parcel),
        mutableListOf<DataFlow>().apply {
            repeat(parcel.readInt()) {
                add(DataFlow.CREATOR.createFromParcel(parcel))
            }
        },
        SecurityData.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        // The size comes before the items so the constructor knows how many DataFlow entries to
        // read.
        parcel.writeInt(flow.size)
        flow.forEach {
            it.writeToParcel(parcel, flags)
        }
        securityData.writeToParcel(parcel, flags)
        parcel.writeInt(statusCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimulationResponse> {
        override fun createFromParcel(parcel: Parcel): SimulationResponse {
            return SimulationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SimulationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
