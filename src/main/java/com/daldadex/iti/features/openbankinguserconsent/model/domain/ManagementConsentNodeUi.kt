/*
 * Pairs a filter code with its list of consent groups and makes the whole tree Parcelable. The
 * write order is the code's name, then the group count, then each group inline through that
 * group's own writeToParcel. createFromParcel reverses this, reading the count first to know how
 * many times to call the group CREATOR.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.FilterCode

class ManagementConsentNodeUi(
    private val statusType: FilterCode,
    private val groupData: List<ManagementConsentGroupUi>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ManagementConsentNodeUi> {
        /**
         * Kotlin evaluates arguments left to right, so the name is read before the count, matching
         * the write order. A count of zero maps the empty range to an empty list.
         */
        override fun createFromParcel(parcel: Parcel): ManagementConsentNodeUi =
            ManagementConsentNodeUi(
                FilterCode.valueOf(parcel.readString()!!),
                (0 until parcel.readInt()).map { ManagementConsentGroupUi.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<ManagementConsentNodeUi?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagementConsentNodeUi) return false
        if (statusType != other.statusType) return false
        if (groupData != other.groupData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statusType.hashCode()
        result = 31 * result + groupData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagementConsentNodeUi(" +
                "statusType=$statusType, " +
                "groupData=$groupData)"
    }

    override fun describeContents(): Int = 0

    /**
     * Groups are written without class information, so the reader must call
     * ManagementConsentGroupUi.CREATOR directly, as createFromParcel does.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusType.name)
        out.writeInt(groupData.size)
        groupData.forEach { it.writeToParcel(out, flags) }
    }
}
