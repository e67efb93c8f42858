/*
 * Carries a hub summary across Android Parcel boundaries by flattening itself in writeToParcel and
 * rebuilding in Creator.createFromParcel. Both sides walk one fixed field order: three strings, a
 * counted list of monthly items, two doubles, a string, a counted list of tree entries, a string,
 * an int and a boolean stored as an int. Nested items write into the same parcel, so the reader
 * passes that parcel to the nested creators at the matching spot.
 */
package br.com.daldadex.iti.rentability.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class HubRentabilityVO(
    val projectionMessage: String,
    val faqKeyword: String,
    val bottomSheetTitle: String,
    val monthlyIncomes: List<MonthlyIncomesItemVO>,
    val totalIncome: Double,
    val balanceAvailable: Double,
    val bottomSheetMessage: String,
    val treeInfo: List<TreeInfoItemVO>,
    val titleHub: String,
    val appliedIndexPercentage: Int,
    val hasToShowSimulator: Boolean = false
) : Parcelable {

    /**
     * Reads values strictly in the order writeToParcel wrote them, and any mismatch shifts every
     * later read. Each !! turns a null string read into a NullPointerException.
     */
    class Creator : Parcelable.Creator<HubRentabilityVO> {
        override fun createFromParcel(parcel: Parcel): HubRentabilityVO {
            return HubRentabilityVO(
                projectionMessage = parcel.readString()!!,
                faqKeyword = parcel.readString()!!,
                bottomSheetTitle = parcel.readString()!!,
                monthlyIncomes = arrayListOf<MonthlyIncomesItemVO>().apply {
                    // The count written ahead of the items decides how many are read. For example,
                    // a stored 2 reads exactly two item records, and a stored 0 yields an empty
                    // list.
                    repeat(parcel.readInt()) {
                        add(MonthlyIncomesItemVO.CREATOR.createFromParcel(parcel))
                    }
                },
                totalIncome = parcel.readDouble(),
                balanceAvailable = parcel.readDouble(),
                bottomSheetMessage = parcel.readString()!!,
                treeInfo = arrayListOf<TreeInfoItemVO>().apply {
                    repeat(parcel.readInt()) {
                        add(TreeInfoItemVO.CREATOR.createFromParcel(parcel))
                    }
                },
                titleHub = parcel.readString()!!,
                appliedIndexPercentage = parcel.readInt(),
                hasToShowSimulator = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HubRentabilityVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<HubRentabilityVO> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(projectionMessage)
            writeString(faqKeyword)
            writeString(bottomSheetTitle)
            // The size goes first so the reader knows how many item records follow.
            writeInt(monthlyIncomes.size)
            monthlyIncomes.forEach { monthlyIncomesItemVO ->
                monthlyIncomesItemVO.writeToParcel(parcel, flags)
            }
            writeDouble(totalIncome)
            writeDouble(balanceAvailable)
            writeString(bottomSheetMessage)
            writeInt(treeInfo.size)
            treeInfo.forEach { treeInfoItemVO ->
                treeInfoItemVO.writeToParcel(parcel, flags)
            }
            writeString(titleHub)
            writeInt(appliedIndexPercentage)
            // The boolean is written last, as 1 or 0, since Parcel is written here without a
            // boolean call.
            writeInt(if (hasToShowSimulator) 1 else 0)
        }
    }
}
