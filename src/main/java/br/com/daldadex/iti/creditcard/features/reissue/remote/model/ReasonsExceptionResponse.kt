/*
 * Models one reason entry from a reissue error body. Gson fills it from the JSON keys title,
 * description and tag. As a Parcelable it can be passed between Android components, with the three
 * strings written in declaration order.
 */
package br.com.daldadex.iti.creditcard.features.reissue.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsExceptionResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("tag")
    val tag: String
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order. A null string fails the !! assertion with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonsExceptionResponse> {
        override fun newArray(size: Int): Array<ReasonsExceptionResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel) = ReasonsExceptionResponse(parcel)
    }
}
