/*
 * Carries five on/off flags, one per goal screen, so Android can pass them between components as a
 * Parcel. Each flag is written as an int in declaration order and read back in that same order by
 * CREATOR, so the two lists must stay aligned.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class MyGoalsToggleActiveFlowVO(
    val screenCashIn: Boolean,
    val screenCashInAfterCreation: Boolean,
    val screenDateTarget: Boolean,
    val screenScheduler: Boolean,
    val screenTargetValue: Boolean
): Parcelable {
    /**
     * Each Boolean goes out as 1 or 0. Adding a flag here needs a matching read at the same
     * position in createFromParcel, where any nonzero int becomes true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (screenCashIn) 1 else 0)
        parcel.writeInt(if (screenCashInAfterCreation) 1 else 0)
        parcel.writeInt(if (screenDateTarget) 1 else 0)
        parcel.writeInt(if (screenScheduler) 1 else 0)
        parcel.writeInt(if (screenTargetValue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsToggleActiveFlowVO> {
        override fun createFromParcel(parcel: Parcel): MyGoalsToggleActiveFlowVO {
            return MyGoalsToggleActiveFlowVO(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MyGoalsToggleActiveFlowVO?> {
            return arrayOfNulls(size)
        }
    }
}
