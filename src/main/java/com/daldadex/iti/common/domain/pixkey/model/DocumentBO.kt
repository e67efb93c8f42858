/*
 * Holds a document's number and type, both optional and defaulting to null. The fields are filled
 * from JSON by their serialized names and passed between Android components as a Parcelable that
 * writes the two strings in field order.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentBO(
    @SerializedName("number") val number: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentBO> {
            override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // Reads in the same order that writeToParcel writes, number then type;
                    // swapping either side would swap the two values.
                    DocumentBO(
                        number = readString(),
                        type = readString()
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<DocumentBO>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(number)
            writeString(type)
        }
    }
}
