/*
 * Carries the settings for an error dialog across a Parcel: optional title, subtitle, button text
 * and illustration resource, plus four display flags. writeToParcel and CREATOR.createFromParcel
 * must keep exactly the same field order, because the Parcel stores no field names and each read
 * consumes the next value.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Parcel
import android.os.Parcelable

class ErrorDialogVO(
        val title: String? = null,
        val subtitle: String? = null,
        val buttonText: String? = null,
        val illustrationResource: Int? = null,
        val shouldShowSubtitle: Boolean = true,
        val isDialogCancellable: Boolean = false,
        val shouldShowCloseButton: Boolean = false,
        val shouldShowMinimizeButton: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(buttonText)
        // A present resource is written as a 1 flag followed by its value; an absent one as a single 0.
        if (illustrationResource != null)
            parcel.writeInt(1)
        parcel.writeInt(illustrationResource ?: 0)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (shouldShowSubtitle) 1 else 0)
        parcel.writeInt(if (isDialogCancellable) 1 else 0)
        parcel.writeInt(if (shouldShowCloseButton) 1 else 0)
        parcel.writeInt(if (shouldShowMinimizeButton) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorDialogVO> {
        override fun createFromParcel(parcel: Parcel): ErrorDialogVO {
            // Example: illustrationResource 42 is written as 1, 42 and read back through the flag
            // check and then the value. Null is written as a single 0, so the next int read is
            // already shouldShowSubtitle.
            return ErrorDialogVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<ErrorDialogVO?> {
            return arrayOfNulls(size)
        }
    }
}
