/*
 * Holds a document's type and number for Gson and parcels, and converts it to the domain
 * DocumentBO.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.pixkey.model.DocumentBO

data class DocumentDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("number") val number: String? = null
) : Parcelable {
    /**
     * Reads type before number, mirroring writeToParcel. A null string written there reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentDTO> {
        override fun createFromParcel(parcel: Parcel): DocumentDTO {
            return DocumentDTO(parcel)
        }

        override fun newArray(size: Int): Array<DocumentDTO?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Passes number first and type second as positional arguments, the reverse of this class's field
 * order.
 */
fun DocumentDTO.toDocumentBO(): DocumentBO {
    return DocumentBO(this.number, this.type)
}
