/*
 * An immutable parcelable description of an error dialog's texts, illustration and behaviour
 * flags, where a null text or resource lets the dialog use its own default. writeToParcel and
 * createFromParcel must keep the same field order and encoding, since the parcel carries only
 * values and no field names.
 */
package br.com.daldadex.iti.feature.temp.views.errordialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class ErrorDialogVO(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    @DrawableRes val illustrationResource: Int? = null,
    val shouldShowSubtitle: Boolean = true,
    val isDialogCancellable: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
        // Presence flag followed by the value when there is one
        val resource = illustrationResource
        if (resource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resource)
        }
        dest.writeInt(if (shouldShowSubtitle) 1 else 0)
        dest.writeInt(if (isDialogCancellable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ErrorDialogVO> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads in write order. The first readInt is the presence flag, so the second runs
            // only when the flag was 1: 1 then 42 gives 42, while a lone 0 gives null.
            ErrorDialogVO(
                title = readString(),
                subtitle = readString(),
                buttonText = readString(),
                illustrationResource = if (readInt() == 0) null else readInt(),
                shouldShowSubtitle = readInt() != 0,
                isDialogCancellable = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ErrorDialogVO?>(size)
    }
}
