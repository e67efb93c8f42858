/*
 * Carries a key type and value read from JSON between Android components. The enum travels in the
 * parcel as its constant name, such as EMAIL, not as its lowercase value.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The pix key a payment is sent to. */
data class DocumentKey(
    @SerializedName("type") val type: DocumentKeyType? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type is written as a null string and read back as null.
        parcel.writeString(type?.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentKey> {
        override fun createFromParcel(parcel: Parcel) = DocumentKey(
            parcel.readString()?.let { DocumentKeyType.valueOf(it) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DocumentKey?> = arrayOfNulls(size)
    }
}
