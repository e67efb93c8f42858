/*
 * Holds one simulation's amounts, installment count and in-cash simulation id as a Parcelable
 * value: writeToParcel writes the six fields in a fixed order, and the companion CREATOR rebuilds
 * an instance by reading them back in that same order.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

import android.os.Parcel
import android.os.Parcelable

data class SimulationDataVO(
    val value: Double,
    val installments: Int,
    val moratoriumCostsValue: Double,
    val fineValue: Double,
    val originalValue: Double,
    val simulationInCashId: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores values without names, so this write order must match the reads in
     * createFromParcel exactly, or two doubles would silently swap values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeDouble(value)
            writeInt(installments)
            writeDouble(moratoriumCostsValue)
            writeDouble(fineValue)
            writeDouble(originalValue)
            writeLong(simulationInCashId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimulationDataVO> {
        override fun createFromParcel(parcel: Parcel): SimulationDataVO {
            return SimulationDataVO(
                value = parcel.readDouble(),
                installments = parcel.readInt(),
                moratoriumCostsValue = parcel.readDouble(),
                fineValue = parcel.readDouble(),
                originalValue = parcel.readDouble(),
                simulationInCashId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SimulationDataVO?> {
            return arrayOfNulls(size)
        }
    }
}
