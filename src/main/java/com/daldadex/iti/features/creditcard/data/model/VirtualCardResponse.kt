/*
 * Holds one virtual card's details as strings mapped from JSON by Gson, and makes the object
 * Parcelable. writeToParcel and the Parcel constructor handle the ten fields in one fixed order,
 * so the card can be passed through a Parcel and rebuilt unchanged.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VirtualCardResponse (
    @SerializedName("cardId")
    val cardId: String,

    @SerializedName("printedName")
    val printedName: String,

    @SerializedName("cardNumber")
    val cardNumber: String,

    @SerializedName("cvv")
    val cvv: String,

    @SerializedName("flag")
    val flag: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("expirationDate")
    val expirationDate: String,

    @SerializedName("issuingDate")
    val issuingDate: String,

    @SerializedName("validUntil")
    val validUntil: String,

    @SerializedName("limitAvailable")
    val limitAvailable: String
):Parcelable {
    /**
     * Reads the ten strings back in the same order that writeToParcel writes them. Each !! throws
     * a NullPointerException if a read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * This order is the parcel layout. Moving a line without changing the constructor to match
     * would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(printedName)
        parcel.writeString(cardNumber)
        parcel.writeString(cvv)
        parcel.writeString(flag)
        parcel.writeString(type)
        parcel.writeString(expirationDate)
        parcel.writeString(issuingDate)
        parcel.writeString(validUntil)
        parcel.writeString(limitAvailable)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android's Parcelable mechanism looks up. createFromParcel passes
     * the parcel to the constructor above.
     */
    companion object CREATOR : Parcelable.Creator<VirtualCardResponse> {
        override fun createFromParcel(parcel: Parcel): VirtualCardResponse {
            return VirtualCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<VirtualCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
