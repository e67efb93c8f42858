/*
 * Pairs an image identifier string with a text string as a Parcelable entry of the how-it-works
 * list. Both are written as plain strings, id first and then text.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class CollateralHowItWorksVO(
    val collateralImageId: String,
    val collateralText: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollateralHowItWorksVO> {
            override fun createFromParcel(parcel: Parcel): CollateralHowItWorksVO {
                // Read order must match writeToParcel, because swapping these two reads would
                // silently exchange the fields without any error.
                val collateralImageId = parcel.readString()!!
                val collateralText = parcel.readString()!!
                return CollateralHowItWorksVO(collateralImageId, collateralText)
            }

            override fun newArray(size: Int): Array<CollateralHowItWorksVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(collateralImageId)
        dest.writeString(collateralText)
    }
}
