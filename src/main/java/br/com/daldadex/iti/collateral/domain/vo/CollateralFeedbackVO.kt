/*
 * Carries two nested feedback values plus a title and subtitle as one immutable value that Android
 * can pass in a Parcel. writeToParcel writes the nested values first, then the subtitle and title,
 * and CREATOR reads them back in exactly that order, so any change to one side must be mirrored on
 * the other.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class CollateralFeedbackVO(
    val feedbackOptions: FeedbackOptionsVO,
    val message: FeedbackMessageVO,
    val subTitle: String,
    val title: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollateralFeedbackVO> {

            override fun createFromParcel(source: Parcel): CollateralFeedbackVO {
                val feedbackOptions = FeedbackOptionsVO.CREATOR.createFromParcel(source)
                val message = FeedbackMessageVO.CREATOR.createFromParcel(source)
                // The !! turns a null string into a NullPointerException; values written by
                // writeToParcel are never null.
                val subTitle = source.readString()!!
                val title = source.readString()!!
                return CollateralFeedbackVO(feedbackOptions, message, subTitle, title)
            }

            override fun newArray(size: Int): Array<CollateralFeedbackVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested values are written inline with flags 0 rather than through writeParcelable, so no
        // class name is stored and CREATOR must call the nested creators directly.
        feedbackOptions.writeToParcel(dest, 0)
        message.writeToParcel(dest, 0)
        dest.writeString(subTitle)
        dest.writeString(title)
    }
}
