/*
 * Holds a button's action, title and optional type, and hand-writes the Parcelable code that
 * writes them to and reads them from an Android Parcel.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class ButtonVO(
    val action: String,
    val title: String,
    val type: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ButtonVO> {
        override fun createFromParcel(parcel: Parcel): ButtonVO {
            // Action and title are read with !! and throw if the parcel holds null at those
            // positions.
            return ButtonVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ButtonVO?> {
            return arrayOfNulls(size)
        }
    }
}
