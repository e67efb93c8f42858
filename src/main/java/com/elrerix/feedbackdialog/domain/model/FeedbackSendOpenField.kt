/*
 * Wraps one free-text string so it can be passed between Android components as a Parcelable.
 */
package com.elrerix.feedbackdialog.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackSendOpenField(
   val openField: String

) : Parcelable {
    /**
     * The !! holds because writeToParcel only ever writes the non-null openField.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackSendOpenField> {
        override fun createFromParcel(parcel: Parcel): FeedbackSendOpenField {
            return FeedbackSendOpenField(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackSendOpenField?> {
            return arrayOfNulls(size)
        }
    }

}
