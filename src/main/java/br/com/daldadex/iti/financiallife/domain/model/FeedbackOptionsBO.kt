/*
 * Carries the three answer-option lists of a feedback prompt (like, dislike and loveIt) and passes
 * them unchanged into the dialog's options model. FeedBackConsentBO parcels this object inline, so
 * the write and read order of these three lists is part of that parent's format.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.elrerix.feedbackdialog.domain.model.FeedbackAskOptionsVO

class FeedbackOptionsBO(
    private val like: List<String>,
    private val dislike: List<String>,
    private val loveIt: List<String>,
): Parcelable {
    fun toAskOptionsVO(): FeedbackAskOptionsVO =
        FeedbackAskOptionsVO(
            like,
            dislike,
            loveIt
        )

    override fun describeContents(): Int = 0

    /**
     * List equality compares elements in order, so the same strings in a different order make two
     * objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackOptionsBO) return false

        if (like != other.like) return false
        if (dislike != other.dislike) return false
        if (loveIt != other.loveIt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = like.hashCode()
        result = 31 * result + dislike.hashCode()
        result = 31 * result + loveIt.hashCode()
        return result
    }

    override fun toString(): String =
        "FeedbackOptionsBO(like=$like, dislike=$dislike, loveIt=$loveIt)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(like)
        parcel.writeStringList(dislike)
        parcel.writeStringList(loveIt)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackOptionsBO> {
        /**
         * Reads the lists back in write order; each !! throws if a null list is read, which a
         * non-null list written by writeToParcel does not produce.
         */
        override fun createFromParcel(parcel: Parcel) = FeedbackOptionsBO(
            like = parcel.createStringArrayList()!!,
            dislike = parcel.createStringArrayList()!!,
            loveIt = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<FeedbackOptionsBO?> {
            return arrayOfNulls(size)
        }
    }
}
