/*
 * Request body for a cash-out against a collateral, holding its id, amount and tracking id. Gson
 * serializes the fields under snake_case names, and Parcelable lets the object pass between
 * components.
 */
package br.com.daldadex.iti.collateral.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CollateralCashOutData(
    @SerializedName("collateral_id")
    private val collateralId: String,
    @SerializedName("amount")
    private val amount: BigDecimal,
    @SerializedName("tracking_id")
    private val trackingId: String
) : Parcelable {
    /**
     * The read order must match writeToParcel: id, amount, tracking id. Reading in any other order
     * assigns the wrong values or fails the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<CollateralCashOutData> {
        override fun createFromParcel(parcel: Parcel): CollateralCashOutData {
            return CollateralCashOutData(parcel)
        }

        override fun newArray(size: Int): Array<CollateralCashOutData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collateralId)
        // Writing through Serializable keeps the full BigDecimal precision instead of converting
        // it to a double.
        parcel.writeSerializable(amount)
        parcel.writeString(trackingId)
    }
}
