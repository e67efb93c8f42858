/*
 * Domain form of one inner entry of a limits home component, passed between screens as a
 * Parcelable. The nested Creator reads fields in the order `writeToParcel` writes them, and the
 * companion exposes that Creator as CREATOR.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry inside a limits home component (InnerScreenComponent from the server).
 */
data class InnerScreenComponentBO(
    val description: String?,
    val icon: String,
    val key: String,
    val order: Int,
    val title: String,
    val new: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // `description` is nullable: `writeString` accepts null, and `createFromParcel` reads it
        // without `!!`, while the other three strings are asserted non-null.
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(key)
        parcel.writeInt(order)
        parcel.writeString(title)
        // The Boolean is stored as an int: true writes 1, false writes 0, and reading treats any
        // non-zero value as true.
        parcel.writeInt(if (new) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InnerScreenComponentBO> {
        override fun createFromParcel(parcel: Parcel): InnerScreenComponentBO = InnerScreenComponentBO(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<InnerScreenComponentBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerScreenComponentBO> = Creator()
    }
}
