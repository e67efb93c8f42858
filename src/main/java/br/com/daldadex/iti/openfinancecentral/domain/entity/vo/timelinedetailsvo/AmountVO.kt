/*
 * Holds the monetary breakdown of a charge (original, total, discount, fine, interest, reduction)
 * as optional strings, with helpers that tell whether the surcharge pair or the rebate pair
 * carries any value.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class AmountVO(
    val discount: String?,
    val fine: String?,
    val interest: String?,
    val original: String?,
    val reduction: String?,
    val total: String?
): Parcelable {

    /**
     * True when both interest and fine are null or "", for example interest=null and fine="" gives
     * true; a string of spaces counts as present.
     */
    fun isInterestAndFineBlank(): Boolean {
        return interest.isNullOrEmpty() && fine.isNullOrEmpty()
    }

    /**
     * Same rule as isInterestAndFineBlank, applied to discount and reduction.
     */
    fun isDiscountAndReductionBlank() = discount.isNullOrEmpty() && reduction.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discount)
        parcel.writeString(fine)
        parcel.writeString(interest)
        parcel.writeString(original)
        parcel.writeString(reduction)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountVO> {
        /**
         * The six reads follow writeToParcel's order exactly (discount, fine, interest, original,
         * reduction, total); swapping any two would silently put values in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): AmountVO {
            return AmountVO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AmountVO?> {
            return arrayOfNulls(size)
        }
    }
}
