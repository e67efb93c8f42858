/*
 * The feedback form's message texts, written to a parcel by hand. Writing and reading both use the
 * order placeholder, subtitle, title, and both must keep it, or the fields swap on the way across.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class FeedbackMessageVO(
    val placeholder: String,
    val subtitle: String,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackMessageVO> {
            // A parcel written by writeToParcel holds three non-null strings, so these assertions
            // hold for it.
            override fun createFromParcel(source: Parcel): FeedbackMessageVO =
                FeedbackMessageVO(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<FeedbackMessageVO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeholder)
        dest.writeString(subtitle)
        dest.writeString(title)
    }
}
