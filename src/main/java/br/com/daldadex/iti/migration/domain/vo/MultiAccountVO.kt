/*
 * Carries a multi-account screen's title, question list, optional iFrame string and optional card,
 * and packs them into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: title, question count, each question, iFrame, then the card
 * flag and card. Any change to one side has to be mirrored on the other, or later fields will be
 * misread.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class MultiAccountVO(
    val title: String,
    val questions: List<MultiAccountQuestionVO>,
    val iFrame: String?,
    val card: MultiAccountCardVO?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count tells the reader how many nested questions follow; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
        parcel.writeString(iFrame)
        // A leading 0 marks a missing card, 1 a card that follows
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiAccountVO> {
            override fun createFromParcel(parcel: Parcel): MultiAccountVO {
                // The !! throws if the parcel holds a null here, matching the non-null title.
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val questions = ArrayList<MultiAccountQuestionVO>(size)
                for (i in 0 until size) {
                    questions.add(MultiAccountQuestionVO.CREATOR.createFromParcel(parcel))
                }
                val iFrame = parcel.readString()
                // Any nonzero flag is read as a present card, mirroring the 0 or 1 marker written
                // above.
                val card = if (parcel.readInt() == 0) null else MultiAccountCardVO.CREATOR.createFromParcel(parcel)
                return MultiAccountVO(title, questions, iFrame, card)
            }

            override fun newArray(size: Int): Array<MultiAccountVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
