/*
 * Describes one section with a title, an image type and lines of text content, and makes it
 * Parcelable by hand, with value equality over all three fields. The image type is written as its
 * enum constant name and read back with valueOf, so renaming a constant stops older written data
 * from being read. The field order in writeToParcel must match createFromParcel: title, image
 * name, then the string list.
 */
package br.com.daldadex.feature.cards.spendandget.domain.model

import android.os.Parcel
import android.os.Parcelable

class SpendAndGetHowItWorksSection(
    val title: String,
    val imageType: SpendAnGetImageType,
    val content: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        this@SpendAndGetHowItWorksSection === other || (other is SpendAndGetHowItWorksSection &&
                !((
                        title !=                 other.title ||
                                imageType != other.imageType) ||
                                content != other.content))

    /**
     * The hash is built from the same three fields that equals uses, in the same order, folding
     * each one in with the multiplier 31.
     */
    override fun hashCode(): Int = (title.hashCode() * 31 + imageType.hashCode()) * 31 + content.hashCode()

    override fun toString(): String =
        "SpendAndGetHowItWorksSection(title=$title, imageType=$imageType, content=$content)"

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(title)
        out.writeString(imageType.name)
        out.writeStringList(content)
    }
    class Creator : Parcelable.Creator<SpendAndGetHowItWorksSection> {
        override
        fun createFromParcel(parcel: Parcel): SpendAndGetHowItWorksSection {
            val title =
                        parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val imageType = SpendAnGetImageType.valueOf(parcel.readString()!!)
            // Returns null only if a null list was written; content is non-null, so the !! does
            // not fail for data written by writeToParcel.
            val content = parcel.createStringArrayList()!!
            return SpendAndGetHowItWorksSection(title, imageType, content)
        }
        override fun newArray(size: Int): Array<SpendAndGetHowItWorksSection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpendAndGetHowItWorksSection> = Creator()
    }
}
