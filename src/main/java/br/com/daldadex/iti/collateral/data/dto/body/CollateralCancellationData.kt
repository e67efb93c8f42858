/*
 * Request body carrying the collateral id for a cancellation. Gson serializes the private field as
 * "collateral_id", and Parcelable lets the object pass between Android components.
 */
package br.com.daldadex.iti.collateral.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollateralCancellationData(
    @SerializedName("collateral_id")
    private val collateralId: String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The !! throws if the parcel holds
     * a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    /**
     * Android looks up this companion object, named CREATOR, to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CollateralCancellationData> {
        override fun createFromParcel(parcel: Parcel): CollateralCancellationData {
            return CollateralCancellationData(parcel)
        }

        override fun newArray(size: Int): Array<CollateralCancellationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collateralId)
    }
}
