/*
 * Wraps a list of funds and parcels it as a count followed by each fund, so the order of the funds
 * survives the round trip.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A section of the debts answer: the funds listed under it.
 */
data class Section(
    @SerializedName("funds") val funds: List<Fund>
) : Parcelable {

    /**
     * Reads the count, then that many funds. An empty list writes just 0 and reads back as an
     * empty list.
     */
    constructor(parcel: Parcel) : this(List(parcel.readInt()) { Fund.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(funds.size)
        funds.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section = Section(parcel)

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
