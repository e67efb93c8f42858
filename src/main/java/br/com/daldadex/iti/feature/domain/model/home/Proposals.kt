/*
 * An unfinished proposal parsed from JSON and parcelled by hand, in this order: three strings, the
 * value as a double, and the countdown as an int.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A proposal the user left unfinished (abandoned cart). */
data class Proposals(
    @SerializedName("id") val id: String,
    @SerializedName("proposalCode") val proposalCode: String,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: Double,
    @SerializedName("countDownTime") val countDownTime: Int
) : Parcelable {
    /**
     * The strings are asserted non-null, so a parcel with a null id, code or title throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt()
    )

    /**
     * The order matters: swapping value and countDownTime would make the reader take the wrong
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(proposalCode)
        parcel.writeString(title)
        parcel.writeDouble(value)
        parcel.writeInt(countDownTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Proposals> {
        override fun createFromParcel(parcel: Parcel): Proposals = Proposals(parcel)

        override fun newArray(size: Int): Array<Proposals?> = arrayOfNulls(size)
    }
}
