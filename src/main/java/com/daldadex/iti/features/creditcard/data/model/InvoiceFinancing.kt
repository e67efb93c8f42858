/*
 * Carries an invoice financing option's description and enabled flag, read by Gson and passed
 * between Android components as a Parcelable.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceFinancing(
    @SerializedName("description") val description: String,
    @SerializedName("enabled") val enabled: Boolean
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. readString()!! throws if description
     * came back null, and the boolean travels as an int where 0 means false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceFinancing> = object : Parcelable.Creator<InvoiceFinancing> {
            override fun createFromParcel(parcel: Parcel): InvoiceFinancing {
                return InvoiceFinancing(parcel)
            }

            override fun newArray(size: Int): Array<InvoiceFinancing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
