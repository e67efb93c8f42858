/*
 * Describes a completion button (title, icon, deeplink, tagging text) that can be passed between
 * Android components as a Parcel.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CompletionButtonBO(
    val title: String,
    val icon: String,
    val deeplink: DeeplinkBO,
    val tagging: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel uses, with the deeplink's data between icon and
     * tagging; changing either side shifts every later field, and a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        DeeplinkBO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(icon)
        deeplink.writeToParcel(out, flags)
        out.writeString(tagging)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletionButtonBO> {
        override fun createFromParcel(parcel: Parcel): CompletionButtonBO {
            return CompletionButtonBO(parcel)
        }

        override fun newArray(size: Int): Array<CompletionButtonBO?> {
            return arrayOfNulls(size)
        }
    }
}
