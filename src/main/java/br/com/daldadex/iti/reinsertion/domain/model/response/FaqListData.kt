/*
 * Holds a titled list of questions that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the question count, then each Question through
 * its own writeToParcel, then the title. Creator.createFromParcel reads in the same order and
 * rebuilds each entry with Question.CREATOR, so this format depends on Question's own write and
 * read staying in step.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FaqListData(
    @SerializedName(value = "questions")
    val questions: List<Question>,
    @SerializedName(value = "title")
    val title: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Questions are written as a count followed by each entry
        out.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(out, flags)
        }
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FaqListData> {
        override fun createFromParcel(parcel: Parcel): FaqListData {
            // The count sizes the list and bounds the loop. For example, 2 gives two Question
            // reads and then the title, while 0 skips the loop entirely. A negative count makes
            // the ArrayList constructor throw.
            val size = parcel.readInt()
            val questions = ArrayList<Question>(size)
            var index = 0
            while (index != size) {
                questions.add(Question.CREATOR.createFromParcel(parcel))
                index++
            }
            // The title is read last because it was written after all the questions. The !! throws
            // if the parcel holds a null string.
            return FaqListData(questions, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FaqListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqListData> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqListData) return false

        // List equality compares the questions element by element in order, so the same questions
        // in a different order make the objects unequal.
        if (questions != other.questions) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questions.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqListData(questions=$questions, title=$title)"
    }
}
