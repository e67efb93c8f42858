/*
 * Holds three lists of option strings for a feedback prompt and parcels them as three consecutive
 * string lists. Creator reads them back in the same like, dislike, loveIt order, so reordering
 * either side would swap the lists.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class FeedbackAskOptionsVO(
    val like: List<String>,
    val dislike: List<String>,
    val loveIt: List<String>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(like)
        parcel.writeStringList(dislike)
        parcel.writeStringList(loveIt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedbackAskOptionsVO> {
        override fun createFromParcel(parcel: Parcel): FeedbackAskOptionsVO {
            return FeedbackAskOptionsVO(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<FeedbackAskOptionsVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackAskOptionsVO> = Creator()
    }
}
