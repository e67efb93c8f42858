/*
 * Carries a new balance entry's name, ids and settings, and writes them to a Parcel in the order
 * name, internalId, externalId, then the nested SettingsVO fields; createFromParcel reads them
 * back in that same order.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class BalanceEntryNewItemVO(
    val name: String,
    val internalId: String,
    val externalId: String,
    var settings: SettingsVO
) : BalanceEntryBaseItemVO(), Parcelable {

    companion object CREATOR : Parcelable.Creator<BalanceEntryNewItemVO> {
        override fun createFromParcel(parcel: Parcel): BalanceEntryNewItemVO {
            // The string reads use !!, so a null there throws, and SettingsVO.CREATOR reads its
            // own fields from the current parcel position.
            return BalanceEntryNewItemVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SettingsVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BalanceEntryNewItemVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(internalId)
            writeString(externalId)
            settings.writeToParcel(parcel, flags)
        }
    }
}
