/*
 * Value object pairing a recharge type with an active flag, compared by both fields and sent
 * across Android parcels. writeToParcel flattens it to the enum constant's name followed by an int
 * flag, and the nested Creator, exposed as CREATOR, rebuilds it by reading those two values back
 * in the same order.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.domain.models.data.recharge.RechargeType

class RechargeProductBO(
    private val rechargeType: RechargeType,
    val active: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RechargeProductBO -> false
            rechargeType != other.rechargeType -> false
            active != other.active -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = rechargeType.hashCode()
        // Folds the flag in as 1 or 0, so a type hashing to 7 gives 218 when active and 217 when
        // inactive.
        result = 31 * result + (if (active) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RechargeProductBO(rechargeType=$rechargeType, active=$active)"
    }

    // PARCELABLE
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rechargeType.name)
        out.writeInt(if(active) 1 else 0)
    }

    class Creator : Parcelable.Creator<RechargeProductBO> {
        override fun createFromParcel(parcel: Parcel) = parseFromParcel(parcel)
        override fun newArray(size: Int) = createArray(size)

        fun parseFromParcel(parcel: Parcel): RechargeProductBO{
            // Throws if the string is null or is not one of RechargeType's constant names.
            val rechargeType = RechargeType.valueOf(parcel.readString()!!)
            val active = (parcel.readInt() !=0)

            return RechargeProductBO(
                rechargeType = rechargeType,
                active = active)
        }

        fun createArray(size: Int) = arrayOfNulls<RechargeProductBO?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeProductBO> = Creator()
    }
}
