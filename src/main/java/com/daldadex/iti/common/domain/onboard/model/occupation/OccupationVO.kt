/*
 * A Gson-mapped occupation with an id, a description and an is_cbo flag, parcelled field by field
 * and compared by value. toString returns only the description, so the object can be shown
 * directly as text.
 */
package com.daldadex.iti.common.domain.onboard.model.occupation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OccupationVO(
    @SerializedName("id")
    private val occupationID: String = "",
    @SerializedName("description")
    private val occupationDescription: String = "",
    @SerializedName("is_cbo")
    private var isCbo: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occupationID)
        parcel.writeString(occupationDescription)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (isCbo) 1 else 0)
    }

    /**
     * Equal only to another OccupationVO with the same id, description and flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OccupationVO) {
            return false
        }
        if (occupationID != other.occupationID) return false
        if (occupationDescription != other.occupationDescription) return false
        if (isCbo != other.isCbo) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, each step multiplied by 31, and a
        // true flag adds 1 to the final sum.
        var result = occupationID.hashCode()
        result = 31 * result + occupationDescription.hashCode()
        result = 31 * result + if (isCbo) 1 else 0
        return result
    }

    override fun toString(): String = occupationDescription

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OccupationVO> {
        override fun createFromParcel(parcel: Parcel): OccupationVO {
            return OccupationVO(
                occupationID = parcel.readString()!!,
                occupationDescription = parcel.readString()!!,
                isCbo = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OccupationVO?> {
            return arrayOfNulls(size)
        }
    }
}
