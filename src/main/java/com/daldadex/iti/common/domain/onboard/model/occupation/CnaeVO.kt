/*
 * A Gson-mapped pair of a cnae code and its description, parcelled as two strings.
 */
package com.daldadex.iti.common.domain.onboard.model.occupation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class CnaeVO(
    @SerializedName("cnae")
    val cnae: String = "",
    @SerializedName("description")
    val description: String = ""
) : Parcelable {

    /**
     * Writes the code and then the description, and createFromParcel reads them back in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cnae)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CnaeVO> {
        override fun createFromParcel(parcel: Parcel): CnaeVO {
            return CnaeVO(
                cnae = parcel.readString()!!,
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CnaeVO?> {
            return arrayOfNulls(size)
        }
    }
}
