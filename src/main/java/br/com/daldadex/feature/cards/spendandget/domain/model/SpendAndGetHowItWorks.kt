/*
 * Holds a title and an ordered list of sections, and makes them Parcelable by hand, with value
 * equality, hashing and a text form over both fields. writeToParcel writes the title, then the
 * section count, then each section in list order. Creator reads them back in that same order and
 * hands each section to the section class's CREATOR, so the two sides must change together.
 * CREATOR is a @JvmField so Android can find it as a static field.
 */
package br.com.daldadex.feature.cards.spendandget.domain.model

import android.os.Parcel
import android.os.Parcelable

class SpendAndGetHowItWorks(
    val title: String,
    sections: List<SpendAndGetHowItWorksSection>
) : Parcelable {

    val sections: List<SpendAndGetHowItWorksSection> = sections

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        this@SpendAndGetHowItWorks === other ||
        (other is SpendAndGetHowItWorks &&
                !((
                        title !=             other.title ||
                                sections != other.sections)))

    override fun hashCode(): Int =
        title.hashCode() * 31 + (sections).hashCode()

    override fun toString(): String = "SpendAndGetHowItWorks(title=$title, sections=$sections)"

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(title)
        sections.run {
            out.writeInt(size)
            // The count goes first so the reader knows how many records follow and can size its
            // list; for example, two sections are written as the int 2 followed by two section
            // records.
            for (i in this@run) {
                i.writeToParcel(out, flags)
            }
        }
    }
    class Creator : Parcelable.Creator<SpendAndGetHowItWorks> {
        override
        fun createFromParcel(parcel: Parcel): SpendAndGetHowItWorks {
            // Throws NullPointerException if the parcel holds a null string here, which a parcel
            // written by writeToParcel never does, since title is non-null.
            val title =
                        parcel.readString()!!
            val sectionsSize = parcel.readInt()
            val sections = ArrayList<SpendAndGetHowItWorksSection>(sectionsSize).apply {
                repeat(sectionsSize) {
                    add(SpendAndGetHowItWorksSection.CREATOR.createFromParcel(parcel))
                }
            }
            return SpendAndGetHowItWorks(title, sections)
        }
        override fun newArray(size: Int): Array<SpendAndGetHowItWorks?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpendAndGetHowItWorks> = Creator()
    }
}
