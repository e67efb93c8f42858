/*
 * Holds three string lists (like, dislike, loveIt) and writes them to a Parcel as consecutive
 * string lists, with no tag or count in between.
 */
package com.elrerix.feedbackdialog.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackAskOptionsVO(
    val like: List<String>,
    val dislike: List<String>,
    val loveIt: List<String>
) : Parcelable {
    /**
     * Reads the lists back in write order: like, dislike, loveIt. Swapping any two steps would mix
     * up the lists, and each !! relies on the list having been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(like)
        parcel.writeStringList(dislike)
        parcel.writeStringList(loveIt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackAskOptionsVO> {
        override fun createFromParcel(parcel: Parcel): FeedbackAskOptionsVO {
            return FeedbackAskOptionsVO(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackAskOptionsVO?> {
            return arrayOfNulls(size)
        }
    }

}
