/*
 * Carries a feedback prompt, a title with its grouped answer options, across Android components as
 * a Parcelable, with Creator rebuilding it from the same field order that writeToParcel uses.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class FeedBackAskVO(
    val title: String,
    val options: FeedbackAskOptionsVO
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Options are written inline with no null marker, so createFromParcel reads them directly
        // after the title.
        options.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedBackAskVO> {
        override fun createFromParcel(parcel: Parcel): FeedBackAskVO {
            return FeedBackAskVO(
                parcel.readString()!!,
                FeedbackAskOptionsVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FeedBackAskVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedBackAskVO> = Creator()
    }
}
