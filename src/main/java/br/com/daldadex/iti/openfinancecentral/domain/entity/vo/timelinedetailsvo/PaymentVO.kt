/*
 * Describes a payment as nullable fields and serializes it to a Parcel, including a nested QR code
 * details object and an optional Boolean. The constructor and writeToParcel share a strict field
 * order. Each nullable non-string value is guarded by a leading int flag.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class PaymentVO(
    val amount: String?,
    val endToEndId: String?,
    val qrCodeDetails: QrCodeDetailsVO?,
    val receipt: String?,
    val scheduledDate: String?,
    val transactionDate: String?,
    val type: String?,
    val remittanceInformation: String?,
    val cancellationLimitDate: String?,
    val isRecurrent: Boolean?
) : Parcelable {
    /**
     * The last argument reads a presence flag and then, only if that flag is non-zero, a second
     * int for the Boolean value. Reading the second int unconditionally would consume whatever
     * follows in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else QrCodeDetailsVO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(endToEndId)
        if (qrCodeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qrCodeDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(receipt)
        parcel.writeString(scheduledDate)
        parcel.writeString(transactionDate)
        parcel.writeString(type)
        parcel.writeString(remittanceInformation)
        parcel.writeString(cancellationLimitDate)
        // Three states are encoded as one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (isRecurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecurrent) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentVO> {
        override fun createFromParcel(parcel: Parcel): PaymentVO {
            return PaymentVO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentVO?> {
            return arrayOfNulls(size)
        }
    }
}
