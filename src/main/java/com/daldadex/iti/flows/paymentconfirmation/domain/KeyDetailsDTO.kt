/*
 * Holds five optional date strings (creation, update, registration, ownership and account opening)
 * that Gson maps from JSON, made Parcelable so they can pass between Android components.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeyDetailsDTO(
        @SerializedName("creation_date") val creationDate: String? = null,
        @SerializedName("update_date") val updateDate: String? = null,
        @SerializedName("registration_date") val registrationDate: String? = null,
        @SerializedName("ownership_date") val ownershipDate: String? = null,
        @SerializedName("account_opening_date") val accountOpeningDate: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyDetailsDTO> =
                object : Parcelable.Creator<KeyDetailsDTO> {
                    // Parcel.readString returns null for a null written by writeString, so these
                    // nullable Strings need no presence flag; the arguments are read by position
                    // and must follow the order that writeToParcel uses.
                    override fun createFromParcel(parcel: Parcel): KeyDetailsDTO {
                        return KeyDetailsDTO(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<KeyDetailsDTO?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    /**
     * The write order here is the contract with createFromParcel: because all five values are
     * Strings, swapping two lines would silently swap dates on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationDate)
        parcel.writeString(updateDate)
        parcel.writeString(registrationDate)
        parcel.writeString(ownershipDate)
        parcel.writeString(accountOpeningDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
