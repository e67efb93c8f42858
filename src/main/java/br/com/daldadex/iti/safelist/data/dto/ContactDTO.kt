/*
 * Holds a contact as Gson reads it and lets it travel in a Parcel. writeToParcel writes the four
 * strings in declaration order, and the creator reads them back in that same order, so the two
 * must always change together.
 */
package br.com.daldadex.iti.safelist.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactDTO(
    @SerializedName("contact_id")
    val contactId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("document_value")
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
        val CREATOR = object : Parcelable.Creator<ContactDTO> {
            // A null string read from the parcel throws at the non-null assertion.
            override fun createFromParcel(source: Parcel) = ContactDTO(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<ContactDTO?> = arrayOfNulls(size)
        }
    }
}
