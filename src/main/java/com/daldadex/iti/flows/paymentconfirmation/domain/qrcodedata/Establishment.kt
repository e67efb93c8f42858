/*
 * Holds establishment details that Gson fills from JSON using the SerializedName keys, each field
 * nullable and null by default. It implements Parcelable so it can travel in a Bundle or Intent.
 * The Parcel constructor and writeToParcel handle the same seven strings in the same order.
 * QrCodeData calls writeToParcel and CREATOR directly to nest this object inside its own parcel.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.qrcodedata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Establishment(
    @SerializedName("global_id")
    val idGlobal: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("terminal_logic_number")
    val terminalLogicNumber: String? = null,
    @SerializedName("creditor")
    val creditor: String? = null,
    @SerializedName("activity_branch")
    val activityBranch: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("city")
    val city: String? = null
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly; moving or adding a field on one side only
     * shifts every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * writeString accepts null, so missing fields round-trip as null with no presence flag.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = writeParcel.run {
        writeString(idGlobal)
        writeString(number)
        writeString(terminalLogicNumber)
        writeString(creditor)
        writeString(activityBranch)
        writeString(companyName)
        writeString(city)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Establishment> = object : Parcelable.Creator<Establishment> {
            override fun createFromParcel(parcel: Parcel): Establishment = Establishment(parcel)

            override fun newArray(size: Int): Array<Establishment?> = arrayOfNulls(size)
        }
    }
}
