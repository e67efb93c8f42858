/*
 * Holds an establishment's name and document from JSON and parcels them as two strings.
 * createFromParcel reads them back in the order they were written, and either may be null.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Establishment(
    @SerializedName("name") val name: String? = null,
    @SerializedName("document") val document: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(document)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Establishment> {
        override fun createFromParcel(parcel: Parcel) = Establishment(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Establishment?> = arrayOfNulls(size)
    }
}
