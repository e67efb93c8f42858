/*
 * Holds the three strings of an exclusion page and lets Android pass them between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair: the values are written
 * and read back in the same order, title, text and then buttonLabel, so a change to one side needs
 * the same change to the other. Equality and hashing use all three strings.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

class ExclusionPageBO(
    val title: String,
    val text: String,
    val buttonLabel: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExclusionPageBO) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (buttonLabel != other.buttonLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExclusionPageBO(title=$title, text=$text, buttonLabel=$buttonLabel)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(text)
        writeString(buttonLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExclusionPageBO> {
            // Reads the three strings in the order they were written. The !! makes a null string
            // in the parcel throw a NullPointerException, so no object is built with a missing
            // field.
            override fun createFromParcel(source: Parcel) = with(source) {
                ExclusionPageBO(
                    title = readString()!!,
                    text = readString()!!,
                    buttonLabel = readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExclusionPageBO?> = arrayOfNulls(size)
        }
    }
}
