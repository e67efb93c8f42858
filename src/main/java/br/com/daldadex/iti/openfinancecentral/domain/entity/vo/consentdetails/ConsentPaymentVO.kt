/*
 * Holds one payment's id, amount, date, status and cancel text as nullable strings, and copies
 * them to and from a Parcel.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentPaymentVO(
    val paymentId: String?,
    val amount: String?,
    val date: String?,
    val status: String?,
    val cancelDescription: String?,
) : Parcelable {
    /**
     * The five strings are written in declaration order, and createFromParcel reads them back in
     * that same order. ConsentPaymentSectionVO relies on this layout when it nests payments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(amount)
        parcel.writeString(date)
        parcel.writeString(status)
        parcel.writeString(cancelDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentPaymentVO> {
        override fun createFromParcel(parcel: Parcel): ConsentPaymentVO {
            // Named arguments follow the write order; reordering either side would shift values
            // between fields.
            return ConsentPaymentVO(
                paymentId = parcel.readString(),
                amount = parcel.readString(),
                date = parcel.readString(),
                status = parcel.readString(),
                cancelDescription = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConsentPaymentVO?> {
            return arrayOfNulls(size)
        }
    }
}
