/*
 * Pairs a question text with its answer options, parsed by Gson and parceled as one string
 * followed by a string list.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Question(
        @field:SerializedName(value = "question") val question: String,
        @field:SerializedName(value = "answers") val answers: List<String>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeStringList(answers)
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // The non-null assertions throw if the parcel holds null where a value is required.
            return Question(
                parcel.readString()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

}
