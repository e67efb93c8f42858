/*
 * Parcelable pairing an optional warning string with a list of TreeInfoItemVO entries. It is
 * written as the string, then the list size, then each entry, and Creator reads it back in that
 * same order.
 */
package br.com.daldadex.iti.rentability.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class RentabilityTreeItemVO(
    val warning: String?,
    val treeInfoItemVO: ArrayList<TreeInfoItemVO>
) : Parcelable {

    class Creator : Parcelable.Creator<RentabilityTreeItemVO> {
        override fun createFromParcel(parcel: Parcel): RentabilityTreeItemVO {
            return RentabilityTreeItemVO(
                warning = parcel.readString(),
                treeInfoItemVO = arrayListOf<TreeInfoItemVO>().apply {
                    // A stored count of 0 gives an empty list. Each counted entry is read by
                    // TreeInfoItemVO's own creator from the shared parcel.
                    repeat(parcel.readInt()) {
                        add(TreeInfoItemVO.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RentabilityTreeItemVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentabilityTreeItemVO> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // writeString accepts null, which matches the nullable read in Creator.
            writeString(warning)
            writeInt(treeInfoItemVO.size)
            treeInfoItemVO.forEach { treeInfoItemVO ->
                treeInfoItemVO.writeToParcel(parcel, flags)
            }
        }
    }
}
