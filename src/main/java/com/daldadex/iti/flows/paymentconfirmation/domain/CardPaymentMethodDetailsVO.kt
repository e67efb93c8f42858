/*
 * Carries card payment method state (whether card payment is blocked, two display messages, and
 * optional transfer limit and usage counts) and can travel between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel form a pair that must write and read the
 * same sequence: blocked flag, selected-method message, two flagged optional Ints, then the
 * warning message.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

data class CardPaymentMethodDetailsVO(
        val paymentWithCardIsBlocked: Boolean = false,
        val paymentMethodSelectedMessage: String = "",
        val amountTransfersWithCardLimit: Int? = null,
        val amountTransfersWithCardUse: Int? = null,
        val warningMessagePaymentConfirmation: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentMethodDetailsVO> =
                object : Parcelable.Creator<CardPaymentMethodDetailsVO> {
                    override fun createFromParcel(parcel: Parcel): CardPaymentMethodDetailsVO {
                        // Booleans travel as an Int, 1 for true and 0 for false, so any non-zero
                        // value reads as true.
                        val paymentWithCardIsBlocked = parcel.readInt() != 0
                        // The !! relies on writeToParcel always writing the non-null message; a
                        // null string read here throws NullPointerException.
                        val paymentMethodSelectedMessage = parcel.readString()!!
                        // The presence flag is read before the value, so a limit of 5 arrives as 1
                        // then 5, while null arrives as a lone 0 and no second Int is read.
                        val amountTransfersWithCardLimit = if (parcel.readInt() == 0) null else parcel.readInt()
                        val amountTransfersWithCardUse = if (parcel.readInt() == 0) null else parcel.readInt()
                        return CardPaymentMethodDetailsVO(
                                paymentWithCardIsBlocked,
                                paymentMethodSelectedMessage,
                                amountTransfersWithCardLimit,
                                amountTransfersWithCardUse,
                                parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<CardPaymentMethodDetailsVO?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (paymentWithCardIsBlocked) 1 else 0)
        parcel.writeString(paymentMethodSelectedMessage)
        // Nullable values are written as a presence flag followed by the value
        if (amountTransfersWithCardLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amountTransfersWithCardLimit)
        }
        if (amountTransfersWithCardUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amountTransfersWithCardUse)
        }
        parcel.writeString(warningMessagePaymentConfirmation)
    }

    override fun describeContents(): Int {
        return 0
    }
}
