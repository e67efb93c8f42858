/*
 * Bundles an optional description, bank info, destination contacts and a charge amount so they can
 * be passed through a parcel. writeToParcel lays the fields out in a fixed sequence, and
 * createFromParcel reads them back in that same sequence. The bank info and each contact are
 * written and read by their own parcel methods.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.model.BankInfoBO

data class ChargePaymentBO(
    val description: String?,
    val bankInfoBO: BankInfoBO,
    val destinationHolders: MutableList<SynchronizedContactBO>,
    val chargeAmount: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Bank info is written inline, so createFromParcel must read it right after the
        // description and before the holder count.
        bankInfoBO.writeToParcel(parcel, flags)
        parcel.writeInt(destinationHolders.size)
        destinationHolders.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(chargeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargePaymentBO> {
        override fun createFromParcel(parcel: Parcel): ChargePaymentBO {
            val description = parcel.readString()
            val bankInfo = BankInfoBO.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val destinationHolders: MutableList<SynchronizedContactBO> = mutableListOf()
            repeat(size) {
                destinationHolders.add(SynchronizedContactBO.CREATOR.createFromParcel(parcel))
            }
            // chargeAmount is read only after every destination holder, matching its place last in
            // the written layout.
            return ChargePaymentBO(
                description,
                bankInfo,
                destinationHolders,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChargePaymentBO?> {
            return arrayOfNulls(size)
        }
    }
}
