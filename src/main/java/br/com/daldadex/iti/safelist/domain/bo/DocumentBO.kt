/*
 * Parcels a document as its type's enum name followed by its value. Reading looks the name up with
 * valueOf, which throws on a name that is not a DocumentTypeBO constant; a null string also
 * throws.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

data class DocumentBO(
    val type: DocumentTypeBO,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentBO> {
            override fun createFromParcel(source: Parcel) =
                DocumentBO(DocumentTypeBO.valueOf(source.readString()!!), source.readString()!!)

            override fun newArray(size: Int): Array<DocumentBO?> = arrayOfNulls(size)
        }
    }
}
