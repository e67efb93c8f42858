/*
 * Holds the texts, icon and FAQ deeplink for a contact-input page, and lets Android move it
 * between components as a Parcelable. writeToParcel writes the five strings in declaration order
 * and then the nested DeeplinkBO. Creator.parseParcel reads them back in that same order, so both
 * methods must change together.
 */
package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.safelist.domain.bo.DeeplinkBO

data class InputContactPageBO(
    val title: String,
    val documentLabel: String,
    val nameLabel: String,
    val buttonIcon: String,
    val buttonLabel: String,
    val deeplinkFaq: DeeplinkBO
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputContactPageBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputContactPageBO) return false

        return title == other.title &&
            documentLabel == other.documentLabel &&
            nameLabel == other.nameLabel &&
            buttonIcon == other.buttonIcon &&
            buttonLabel == other.buttonLabel &&
            deeplinkFaq == other.deeplinkFaq
    }

    override fun hashCode(): Int {
        // Combines the same six properties that equals compares, so equal objects get equal
        // hashes.
        var result = title.hashCode()
        result = 31 * result + documentLabel.hashCode()
        result = 31 * result + nameLabel.hashCode()
        result = 31 * result + buttonIcon.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + deeplinkFaq.hashCode()

        return result
    }

    override fun toString(): String {
        return "InputContactPageBO(title=$title, documentLabel=$documentLabel, nameLabel=$nameLabel, buttonIcon=$buttonIcon, buttonLabel=$buttonLabel, deeplinkFaq=$deeplinkFaq)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(documentLabel)
        parcel.writeString(nameLabel)
        parcel.writeString(buttonIcon)
        parcel.writeString(buttonLabel)
        // The deeplink writes its fields inline with no marker before them, so the reader must
        // call DeeplinkBO's creator at exactly this point.
        deeplinkFaq.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<InputContactPageBO> {
        override fun createFromParcel(parcel: Parcel): InputContactPageBO {
            return parseParcel(parcel)
        }

        fun parseParcel(parcel: Parcel): InputContactPageBO {
            // Each string property is non-null, so none is written as null; a parcel with a null
            // in any string slot makes !! throw.
            return InputContactPageBO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DeeplinkBO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputContactPageBO?> {
            return newArr(size)
        }

        fun newArr(size: Int): Array<InputContactPageBO?> {
            // Returns a nulls-only array; the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
