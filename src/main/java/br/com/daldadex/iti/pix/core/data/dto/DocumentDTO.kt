/*
 * Pairs a document type with its number. Gson maps both, they are parceled as two strings, and
 * either may be null.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentDTO (
        @SerializedName("type") val type: String? = null,
        @SerializedName("number") val number: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it as null, so these nullable strings need
     * no presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        dest.writeString(type);
        dest.writeString(number);
    }

    companion object CREATOR : Parcelable.Creator<DocumentDTO>{
        override fun createFromParcel(parcel: Parcel): DocumentDTO {
            return DocumentDTO(parcel)
        }

        override fun newArray(size: Int): Array<DocumentDTO?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
    type = parcel.readString(),
    number = parcel.readString());
}
