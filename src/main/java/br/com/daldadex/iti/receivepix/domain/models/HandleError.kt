/*
 * Holds the content of an error screen (a page tag, title, subtitle, image resource, one button
 * and a close-icon action) and lets Android pass it between components as a Parcelable.
 * HandleError writes its own fields in a fixed order, has the nested HandleErrorButton write its
 * two strings in the middle, and then writes iconCloseAction. Each Creator reads the values back
 * in that same order, and HandleError's reader calls HandleErrorButton.CREATOR to read the middle
 * part. Both action fields default to "RETURN_HOME" when an instance is built in code.
 */
package br.com.daldadex.iti.receivepix.domain.models

import android.os.Parcel
import android.os.Parcelable

data class HandleError(
    val pageTag: Int,
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val button: HandleErrorButton,
    val iconCloseAction: String = "RETURN_HOME"
) : Parcelable {
    data class HandleErrorButton(
        val description: String,
        val action: String = "RETURN_HOME"
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HandleErrorButton> = Creator()
        }


        class Creator : Parcelable.Creator<HandleErrorButton> {
            override fun createFromParcel(parcel: Parcel): HandleErrorButton {
                return readHandleErrorButton(parcel)

            }

            override fun newArray(size: Int): Array<HandleErrorButton?> {
                return newHandleErrorButtonArray(size)

            }

            private fun readHandleErrorButton(parcel: Parcel): HandleErrorButton {
                // Reads description and then action, the order writeToParcel uses; each !! throws
                // if the string read back is null.
                return HandleErrorButton(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            }

            private fun newHandleErrorButtonArray(size: Int): Array<HandleErrorButton?> {
                return arrayOfNulls(size)

            }
        }

        override fun describeContents(): Int {
            return 0

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(description)
            out.writeString(action)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandleError> = Creator()
    }


    class Creator : Parcelable.Creator<HandleError> {
        override fun createFromParcel(parcel: Parcel): HandleError {
            return readHandleError(parcel)

        }

        override fun newArray(size: Int): Array<HandleError?> {
            return newHandleErrorArray(size)

        }

        private fun readHandleError(parcel: Parcel): HandleError {
            // The reads must match writeToParcel exactly: int, string, string, int, the button's
            // two strings, then iconCloseAction; reordering any one of them misaligns every value
            // after it.
            return HandleError(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                HandleErrorButton.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

        }

        private fun newHandleErrorArray(size: Int): Array<HandleError?> {
            return arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pageTag)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeInt(imageRes)
        // The button's strings are written inline, without a class marker, so the reader must use
        // HandleErrorButton.CREATOR directly rather than readParcelable.
        button.writeToParcel(out, flags)
        out.writeString(iconCloseAction)

    }

}
