/*
 * Pairs an image resource id with a text and parcels them as an int, then a string. Equality and
 * hashing use both fields.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AccreditationPage(
    val image: Int,
    val information: String
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; the !! throws if the string read back is null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeString(information)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationPage) return false

        if (image != other.image) return false
        if (information != other.information) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image
        // Example: image 2 and an information hash of 5 give 31*2+5 = 67.
        result = 31 * result + information.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationPage(image=$image, information=$information)"
    }

    /**
     * A companion named CREATOR lets Android find it as the static field that rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AccreditationPage> {
        override fun createFromParcel(parcel: Parcel): AccreditationPage {
            return AccreditationPage(parcel)
        }

        override fun newArray(size: Int): Array<AccreditationPage?> {
            return arrayOfNulls(size)
        }
    }
}
