/*
 * Pairs an optional document number with an optional type, for Gson mapping and Parcel transfer.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentBO (
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("type")
    val type: String? = null
): Parcelable {
    /**
     * Nulls survive the round trip because writeString accepts null and readString returns it. No
     * presence flag is needed here, unlike the nested key in DestinationHolderVO.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentBO> {
        override fun createFromParcel(parcel: Parcel): DocumentBO {
            return DocumentBO(parcel)
        }

        override fun newArray(size: Int): Array<DocumentBO?> {
            return arrayOfNulls(size)
        }
    }
}
