/*
 * Holds an insight title and parcels it by hand as a single string, read back in createFromParcel;
 * the companion is named CREATOR so the framework finds it.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An insight shown on the agreement hub.
 */
data class Insight(
    @SerializedName("title") val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Insight> {
        override fun createFromParcel(parcel: Parcel): Insight = Insight(parcel.readString())

        override fun newArray(size: Int): Array<Insight?> = arrayOfNulls(size)
    }
}
