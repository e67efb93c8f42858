/*
 * The feedback form's option lists for each rating, written to a parcel by hand in the order like,
 * dislike, love it; reading must follow that same order, or the lists swap.
 */
package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class FeedbackOptionsVO(
    val likeOptions: List<String>,
    val dislikeOptions: List<String>,
    val loveItOptions: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackOptionsVO> {
            // A list read back as null becomes empty, which keeps the rule that absent option
            // lists are empty.
            override fun createFromParcel(source: Parcel): FeedbackOptionsVO = FeedbackOptionsVO(
                source.createStringArrayList().orEmpty(),
                source.createStringArrayList().orEmpty(),
                source.createStringArrayList().orEmpty()
            )

            override fun newArray(size: Int): Array<FeedbackOptionsVO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * writeStringList keeps each list's size and order, so a list of two options reads back as the
     * same two options in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(likeOptions)
        dest.writeStringList(dislikeOptions)
        dest.writeStringList(loveItOptions)
    }
}
