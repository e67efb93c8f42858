/*
 * Holds an optional debtor name and document number that can be written to and rebuilt from an
 * Android Parcel, including when nested in ChargeVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class DebtorHolderVO(
    val name: String?,
    val documentNumber: String?,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebtorHolderVO> {
        override fun createFromParcel(parcel: Parcel): DebtorHolderVO {
            // Reads name then document number, matching writeToParcel's order.
            return DebtorHolderVO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DebtorHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
