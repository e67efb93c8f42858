/*
 * Holds the content of an error screen as a Parcelable value: a page tag, a title, up to three
 * subtitle paragraphs, an image resource, one button and the action for the close icon. The outer
 * class writes its own fields and has the nested subtitle and button write theirs into the same
 * parcel. Reads must follow the exact order of the writes.
 */
package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * When no value is passed, iconCloseAction and the button's action both default to "RETURN_HOME".
 */
data class HandleError(
        val pageTag: Int,
        val title: String,
        val subtitle: HandleErrorSubtitle,
        val imageRes: Int,
        val button: HandleErrorButton,
        val iconCloseAction: String = "RETURN_HOME"
): Parcelable {

    data class HandleErrorButton(
            val description: String,
            val isPink: Boolean = false,
            val action: String = "RETURN_HOME"
        ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            // The Boolean is stored as an int, 1 or 0. On reading, any nonzero int becomes true.
            parcel.writeInt(if (isPink) 1 else 0)
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HandleErrorButton> {
            override fun createFromParcel(parcel: Parcel): HandleErrorButton {
                // The two strings are read with !!, so a null in either position throws a
                // NullPointerException.
                return HandleErrorButton(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HandleErrorButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class HandleErrorSubtitle(
            val firstParagraph: String? = null,
            val secondParagraph: String? = null,
            val thirdParagraph: String? = null
    ): Parcelable {

        /**
         * The paragraphs may be null, and writeString/readString carry a null through unchanged.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstParagraph)
            parcel.writeString(secondParagraph)
            parcel.writeString(thirdParagraph)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HandleErrorSubtitle> {
            override fun createFromParcel(parcel: Parcel): HandleErrorSubtitle {
                return HandleErrorSubtitle(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HandleErrorSubtitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This order defines the layout of the parcel: int, string, three subtitle strings, int, then
     * the button's string, int and string, then a final string. Moving a field here without moving
     * it in createFromParcel shifts every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageTag)
        parcel.writeString(title)
        subtitle.writeToParcel(parcel, flags)
        parcel.writeInt(imageRes)
        button.writeToParcel(parcel, flags)
        parcel.writeString(iconCloseAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HandleError> {
        override fun createFromParcel(parcel: Parcel): HandleError {
            // Nested values are written inline (no class name), so they are read through their creators
            return HandleError(
                    pageTag = parcel.readInt(),
                    title = parcel.readString()!!,
                    subtitle = HandleErrorSubtitle.CREATOR.createFromParcel(parcel),
                    imageRes = parcel.readInt(),
                    button = HandleErrorButton.CREATOR.createFromParcel(parcel),
                    iconCloseAction = parcel.readString()!!
            )
        }

        /**
         * The array holds only nulls until the framework fills it.
         */
        override fun newArray(size: Int): Array<HandleError?> {
            return arrayOfNulls(size)
        }
    }
}
