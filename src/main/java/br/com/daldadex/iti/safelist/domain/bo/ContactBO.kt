/*
 * Carries a safe list contact between screens as a Parcelable, writing its four strings in
 * declaration order and reading them back in that order. The read asserts that each string is
 * non-null, so a parcel missing one throws.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

/** A contact of the safe list. */
data class ContactBO(
    val contactId: String,
    val name: String,
    val documentType: String,
    val documentValue: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactId)
        dest.writeString(name)
        dest.writeString(documentType)
        dest.writeString(documentValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactBO> {
            override fun createFromParcel(source: Parcel) = ContactBO(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<ContactBO?> = arrayOfNulls(size)
        }
    }
}
