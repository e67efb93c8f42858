/*
 * Describes a feedback action with an optional category and option, stored in a Parcel as three
 * strings in field order.
 */
package com.elrerix.feedbackdialog.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackSendVO(
   val action: String,
   val category: String?,
   val categoryOption: String?

) : Parcelable {
    /**
     * Only action uses !!. Category and categoryOption may be null, because writeString stores
     * null and readString returns it, so these reads must follow the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(category)
        parcel.writeString(categoryOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackSendVO> {
        override fun createFromParcel(parcel: Parcel): FeedbackSendVO {
            return FeedbackSendVO(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackSendVO?> {
            return arrayOfNulls(size)
        }
    }

}
