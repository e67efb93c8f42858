/*
 * Holds one feedback consent prompt: ids, a title, a timer, an extra-answer flag and the answer
 * options. toAskVO turns it into the dialog's ask model. As a Parcelable it can be passed between
 * Android components, and writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. The nested options are written and read inline at the end of that order.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.elrerix.feedbackdialog.domain.model.FeedBackAskVO

class FeedBackConsentBO(
    val id: String,
    val code: String,
    private val title: String,
    val timer: Long,
    val hasExtraAnswer: Boolean,
    private val options: FeedbackOptionsBO
) : Parcelable {

    /**
     * Only title and options reach the ask model, while id, code, timer and hasExtraAnswer stay
     * here for callers to read directly.
     */
    fun toAskVO(): FeedBackAskVO =
        FeedBackAskVO(title, options.toAskOptionsVO())

    override fun describeContents(): Int = 0

    /**
     * Compares all six fields, including the private title and options, so two prompts that differ
     * only in title are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackConsentBO) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (title != other.title) return false
        if (timer != other.timer) return false
        if (hasExtraAnswer != other.hasExtraAnswer) return false
        if (options != other.options) return false

        return true
    }

    /**
     * Folds the fields in equals order with factor 31, so equal objects hash alike; the flag adds
     * 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + timer.hashCode()
        result = 31 * result + (if (hasExtraAnswer) 1 else 0)
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedBackConsentBO(id=$id" +
                ", code=$code" +
                ", title=$title" +
                ", timer=$timer" +
                ", hasExtraAnswer=$hasExtraAnswer" +
                ", options=$options)"
    }

    /**
     * This order is the parcel format: three strings, a long, an int flag, then the options' three
     * lists appended inline rather than as a nested Parcelable, so no class name precedes them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeLong(timer)
        parcel.writeInt(if (hasExtraAnswer) 1 else 0)
        options.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeedBackConsentBO> {
        override fun createFromParcel(parcel: Parcel): FeedBackConsentBO {
            // Each !! throws NullPointerException if a null string is read; writeToParcel writes
            // these from non-null properties.
            val feedbackId = parcel.readString()!!
            val feedbackCode = parcel.readString()!!
            val feedbackTitle = parcel.readString()!!
            val timer = parcel.readLong()
            val hasExtraAnswer = parcel.readInt() != 0
            // Reads from the current parcel position, so this call must come after the flag, where
            // writeToParcel placed the options.
            val options = FeedbackOptionsBO.createFromParcel(parcel)

            return FeedBackConsentBO(
                feedbackId,
                feedbackCode,
                feedbackTitle,
                timer,
                hasExtraAnswer,
                options
            )
        }

        override fun newArray(size: Int): Array<FeedBackConsentBO?> {
            return arrayOfNulls(size)
        }
    }


}
