/*
 * Carries resource IDs for an error screen's title, text, image and primary button text and style.
 * It implements Parcelable by hand, writing and reading the same five ints in one fixed order.
 */
package br.com.daldadex.iti.cardonfile.domain.error

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import br.com.daldadex.iti.managecards.R

data class IdlErrorScreenParams(
    @StringRes
    val title: Int,

    @StringRes
    val text: Int,

    @DrawableRes
    val image: Int,

    @StringRes
    val primaryButtonText: Int,

    @StyleRes
    val primaryButtonStyle: Int = R.style.Ids_FixedButtonLayout_Default_Primary_Empty
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(text)
        parcel.writeInt(image)
        parcel.writeInt(primaryButtonText)
        parcel.writeInt(primaryButtonStyle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android Parcelable contract looks up a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<IdlErrorScreenParams> {
        override fun createFromParcel(parcel: Parcel): IdlErrorScreenParams {
            // Each readInt maps by position to title, text, image, primaryButtonText and
            // primaryButtonStyle; the style is always read back, so its default applies only to
            // direct construction.
            return IdlErrorScreenParams(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<IdlErrorScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
