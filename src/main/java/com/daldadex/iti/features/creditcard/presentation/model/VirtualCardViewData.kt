/*
 * Moves a virtual card's display fields between Android components through a Parcel; writeToParcel
 * and the CREATOR companion must keep the same field order.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType

data class VirtualCardViewData(
    val cardId: String,
    val printedName: String,
    val cardNumber: String,
    val expirationDate: String,
    val securityCode: String,
    val limitAvailable: String,
    val type: CreditCardVirtualType,
    val showOnboarding: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(printedName)
        out.writeString(cardNumber)
        out.writeString(expirationDate)
        out.writeString(securityCode)
        out.writeString(limitAvailable)
        // createFromParcel reads this slot with readString and CreditCardVirtualType.valueOf, so
        // the type must write one string equal to a constant's name.
        type.writeToParcel(out, flags)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (showOnboarding) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VirtualCardViewData> {

        /**
         * Each readString()!! throws NullPointerException if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): VirtualCardViewData = VirtualCardViewData(
            cardId = parcel.readString()!!,
            printedName = parcel.readString()!!,
            cardNumber = parcel.readString()!!,
            expirationDate = parcel.readString()!!,
            securityCode = parcel.readString()!!,
            limitAvailable = parcel.readString()!!,
            type = CreditCardVirtualType.valueOf(parcel.readString()!!),
            showOnboarding = parcel.readInt() != 0,
        )

        /**
         * Array slots start as null.
         */
        override fun newArray(size: Int): Array<VirtualCardViewData?> = arrayOfNulls(size)
    }
}
