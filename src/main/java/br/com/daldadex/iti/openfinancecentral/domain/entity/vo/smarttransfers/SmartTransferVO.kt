/*
 * Holds one smart transfer's id, destination, creation date and status as nullable strings, and
 * lets Android pass it through a Parcel by writing the four strings in a fixed order that the
 * companion reads back in the same order.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers

import android.os.Parcel
import android.os.Parcelable

data class SmartTransferVO(
        val transferId : String? = null,
        val destiny: String? = null,
        val creationDate: String? = null,
        val status : String? = null
) : Parcelable {

    /**
     * This field order defines the parcel layout, because createFromParcel reads positionally and
     * must match any change here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferId)
        parcel.writeString(destiny)
        parcel.writeString(creationDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartTransferVO> {
        override fun createFromParcel(parcel: Parcel): SmartTransferVO {
            // A null written by writeString comes back as null from readString.
            return SmartTransferVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SmartTransferVO?> {
            return arrayOfNulls(size)
        }
    }
}
