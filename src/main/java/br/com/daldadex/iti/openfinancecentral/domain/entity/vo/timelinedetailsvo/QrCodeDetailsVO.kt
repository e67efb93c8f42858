/*
 * Holds QR code details, including an optional nested charge, and is written into a Parcel inside
 * a payment. Serialization and the Parcel constructor must agree on field order. The charge is
 * guarded by an int flag and written through its own writeToParcel, passing the caller's flags
 * along.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class QrCodeDetailsVO (
    val amount: String?,
    val charge: ChargeVO?,
    val txid: String?,
    val type: String?
) : Parcelable {
    /**
     * charge is read only when the preceding int flag is non-zero. Any order other than amount,
     * flag, charge, txid, type misaligns the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ChargeVO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        // A null charge writes only the 0 flag, so txid follows immediately, and the reader,
        // seeing 0, skips the nested read.
        if (charge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            charge.writeToParcel(parcel, flags)
        }
        parcel.writeString(txid)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeDetailsVO> {
        override fun createFromParcel(parcel: Parcel): QrCodeDetailsVO {
            return QrCodeDetailsVO(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeDetailsVO?> {
            return arrayOfNulls(size)
        }
    }
}
