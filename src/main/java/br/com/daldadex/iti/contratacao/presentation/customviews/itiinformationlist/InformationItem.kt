/*
 * Holds one icon-and-text entry and makes it Parcelable by hand, writing the icon as its enum
 * constant name and then the text.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist

import android.os.Parcel
import android.os.Parcelable

data class InformationItem(
    val icon: InformationIcon,
    val text: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InformationItem> {
        override fun createFromParcel(parcel: Parcel): InformationItem {
            // Reads the two strings in the order writeToParcel writes them; valueOf throws if the
            // name matches no InformationIcon constant.
            return InformationItem(
                InformationIcon.valueOf(parcel.readString() as String),
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<InformationItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon.name)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
