/*
 * Holds a backend message and flattens it into a Parcel as three strings in declared order. The
 * parcel constructor reads them back in that same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message the backend sends with an answer; its type tells where it is shown (see MessageType).
 */
data class Message(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    /**
     * Only type is asserted non-null; title and description may come back null. A null type in the
     * parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message = Message(parcel)

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
