/*
 * Holds an icon, title and subtitle and moves them through an Android Parcel as three strings in
 * that fixed order; the companion creator rebuilds the object by reading them back in the same
 * order.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class AdvantagesBO(
    val icon: String = defaultString(),
    val title: String = defaultString(),
    val subtitle: String = defaultString()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(title)
        out.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<AdvantagesBO> {
        override fun createFromParcel(parcel: Parcel): AdvantagesBO {
            // Reads must follow the write order icon, title, subtitle; the !! makes a parcel
            // holding a null string throw a NullPointerException instead of building the object.
            val icon = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            return AdvantagesBO(icon, title, subtitle)
        }

        override fun newArray(size: Int): Array<AdvantagesBO?> {
            return arrayOfNulls(size)
        }
    }
}
