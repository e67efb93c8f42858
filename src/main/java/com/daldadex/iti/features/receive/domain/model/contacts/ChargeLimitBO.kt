/*
 * Pairs a rule id with an amount limit and flattens both into a parcel as an int followed by a
 * double.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class ChargeLimitBO(
    val ruleId: Int,
    val amountLimit: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ruleId)
        parcel.writeDouble(amountLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeLimitBO> {
        override fun createFromParcel(parcel: Parcel): ChargeLimitBO {
            // The arguments are read in the order writeToParcel wrote them, int first and then
            // double, so the values land in the right fields.
            return ChargeLimitBO(
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChargeLimitBO?> {
            return arrayOfNulls(size)
        }
    }
}
