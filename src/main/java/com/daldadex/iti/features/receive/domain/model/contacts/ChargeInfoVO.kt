/*
 * Carries a list of receiver contacts and a charge value through an Android parcel, writing a
 * count, each contact and then the value, and reading them back in that same order.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class ChargeInfoVO(
    val receivers: List<SynchronizedContactBO>,
    var chargeValue: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many contact records precede the
        // double.
        parcel.writeInt(receivers.size)
        receivers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(chargeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeInfoVO> {
        override fun createFromParcel(parcel: Parcel): ChargeInfoVO {
            val size = parcel.readInt()
            val receivers: MutableList<SynchronizedContactBO> = mutableListOf()
            repeat(size) {
                receivers.add(SynchronizedContactBO.CREATOR.createFromParcel(parcel))
            }
            // chargeValue is read only after the loop, because the double sits after every
            // receiver record.
            return ChargeInfoVO(
                receivers = receivers,
                chargeValue = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChargeInfoVO?> {
            return arrayOfNulls(size)
        }
    }
}
