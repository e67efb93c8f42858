/*
 * Sends a payment option's type and display status through an Android parcel as enum names, and
 * rebuilds each enum from its name on read.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemType

data class PaymentOptionItem(
    val type: PaymentOptionItemType,
    val displayStatus: PaymentOptionItemDisplayStatus
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type must be written before status because createFromParcel reads the two strings back in
     * that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(displayStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionItem> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionItem {
            // valueOf throws for a name with no matching constant, and !! throws on a null string.
            return PaymentOptionItem(
                PaymentOptionItemType.valueOf(parcel.readString()!!),
                PaymentOptionItemDisplayStatus.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PaymentOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
