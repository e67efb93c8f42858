/*
 * Carries a title with its option lists and flattens both into a Parcel for Android's Parcelable
 * transport.
 */
package com.elrerix.feedbackdialog.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedBackAskVO(
    val title: String,
    val options: FeedbackAskOptionsVO
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FeedbackAskOptionsVO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Options are written inline right after the title, so the constructor must read them back
        // through the options CREATOR in this same order.
        options.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedBackAskVO> {
        override fun createFromParcel(parcel: Parcel): FeedBackAskVO {
            return FeedBackAskVO(parcel)
        }

        override fun newArray(size: Int): Array<FeedBackAskVO?> {
            return arrayOfNulls(size)
        }
    }

}
