/*
 * Parcelable record of one string, three doubles and three booleans, written by writeToParcel and
 * read back in the same sequence by Creator. Booleans travel as ints, 1 for true and 0 for false.
 * HubRentabilityVO writes and reads these records inline inside its own parcel.
 */
package br.com.daldadex.iti.rentability.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class MonthlyIncomesItemVO(
    val titleYearMonth: String,
    val hasPrevious: Boolean,
    val creditedAmount: Double,
    val startMonth: Boolean,
    val taxesAmount: Double,
    val hasNext: Boolean,
    val grossAmount: Double
) : Parcelable {

    class Creator : Parcelable.Creator<MonthlyIncomesItemVO> {
        override fun createFromParcel(parcel: Parcel): MonthlyIncomesItemVO {
            // Reads fields in the exact sequence writeToParcel wrote them, alternating int flags
            // and doubles. Reordering either side corrupts every following value, including later
            // records in an enclosing parcel.
            return MonthlyIncomesItemVO(
                titleYearMonth = parcel.readString()!!,
                hasPrevious = parcel.readInt() != 0,
                creditedAmount = parcel.readDouble(),
                startMonth = parcel.readInt() != 0,
                taxesAmount = parcel.readDouble(),
                hasNext = parcel.readInt() != 0,
                grossAmount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MonthlyIncomesItemVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyIncomesItemVO> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Writes only its own seven values, so a caller embedding several items must write their count
     * first, as HubRentabilityVO does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(titleYearMonth)
            writeInt(if (hasPrevious) 1 else 0)
            writeDouble(creditedAmount)
            writeInt(if (startMonth) 1 else 0)
            writeDouble(taxesAmount)
            writeInt(if (hasNext) 1 else 0)
            writeDouble(grossAmount)
        }
    }
}
