/*
 * Holds the content of an error display (texts, an image reference, button labels and actions, a
 * close-button flag, a retry flag and a code) and can write it into and rebuild it from an Android
 * Parcel. A Parcel stores values by position, not by name, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package br.com.daldadex.iti.portability.domain

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class SalaryPortabilityHandleError(
    val errorTitle: String? = defaultString(),
    val errorDescription: String? = defaultString(),
    val errorImage: String? = defaultString(),
    val buttonPrimaryText: String? = defaultString(),
    val buttonPrimaryAction: String? = defaultString(),
    private val errorBtnSecondary: String? = defaultString(),
    private val errorActionBtnSecondary: String? = defaultString(),
    val errorShowBtnClose: Boolean,
    private val errorActionBtnClose: String? = defaultString(),
    private val retry: Boolean = true,
    val code: String = defaultString()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorTitle)
        parcel.writeString(errorDescription)
        parcel.writeString(errorImage)
        parcel.writeString(buttonPrimaryText)
        parcel.writeString(buttonPrimaryAction)
        parcel.writeString(errorBtnSecondary)
        parcel.writeString(errorActionBtnSecondary)
        // Booleans go into the Parcel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (errorShowBtnClose) 1 else 0)
        parcel.writeString(errorActionBtnClose)
        parcel.writeInt(if (retry) 1 else 0)
        parcel.writeString(code)
    }

    /**
     * Zero means the Parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityHandleError> {
        /**
         * Reads follow the exact order of writeToParcel. Adding or reordering a field on only one
         * side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityHandleError {
            val errorTitle = parcel.readString()
            val errorDescription = parcel.readString()
            val errorImage = parcel.readString()
            val buttonPrimaryText = parcel.readString()
            val buttonPrimaryAction = parcel.readString()
            val errorBtnSecondary = parcel.readString()
            val errorActionBtnSecondary = parcel.readString()
            val errorShowBtnClose = parcel.readInt() != 0
            val errorActionBtnClose = parcel.readString()
            val retry = parcel.readInt() != 0
            // The code is read inside the argument list. Kotlin evaluates arguments left to right,
            // so it is still the last value read. The !! is needed because code is non-nullable,
            // and a null there throws.
            return SalaryPortabilityHandleError(
                errorTitle,
                errorDescription,
                errorImage,
                buttonPrimaryText,
                buttonPrimaryAction,
                errorBtnSecondary,
                errorActionBtnSecondary,
                errorShowBtnClose,
                errorActionBtnClose,
                retry,
                parcel.readString()!!
            )
        }

        /**
         * Used by the Parcel when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<SalaryPortabilityHandleError?> {
            return arrayOfNulls(size)
        }
    }
}
