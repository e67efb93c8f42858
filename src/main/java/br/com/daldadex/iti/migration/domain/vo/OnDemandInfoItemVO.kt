/*
 * Holds one info row with an optional icon, a title, a description and a copy-button flag, and
 * writes these to a Parcel field by field. createFromParcel reads the same four values back in the
 * same order.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class OnDemandInfoItemVO(
    val icon: String?,
    val title: String,
    val description: String,
    val shouldShowCopyButton: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(description)
        // The flag travels as an int, 1 for true and 0 for false.
        parcel.writeInt(if (shouldShowCopyButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnDemandInfoItemVO> {
            override fun createFromParcel(parcel: Parcel): OnDemandInfoItemVO {
                return OnDemandInfoItemVO(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OnDemandInfoItemVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
