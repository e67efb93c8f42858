/*
 * Holds feedback on one collateral: a category, the option chosen in it, the collateral id and an
 * optional message. Gson writes it as JSON under snake_case keys, and it moves between Android
 * components as a Parcelable. The fields are private, so only serialization reads them.
 */
package br.com.daldadex.iti.collateral.data.dto.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CollateralFeedbackData(
    @SerializedName("category") private val category: String,
    @SerializedName("category_option") private val categoryOption: String,
    @SerializedName("collateral_id") private val collateralId: String,
    @SerializedName("message") private val message: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollateralFeedbackData> {
        override fun createFromParcel(parcel: Parcel): CollateralFeedbackData {
            // Reads the strings in the same order writeToParcel writes them. A different order
            // would put values in the wrong fields, and !! throws if a required slot holds null.
            return CollateralFeedbackData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CollateralFeedbackData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(categoryOption)
        parcel.writeString(collateralId)
        parcel.writeString(message)
    }
}
