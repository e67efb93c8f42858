/*
 * Groups payments under a year string and copies them into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must write and read the same fields in the same
 * order. Each ConsentPaymentVO is nested inline in that stream.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ConsentPaymentSectionVO(val year: String?, val paymentList: List<ConsentPaymentVO>?) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        // A 0 marker stands for a null list and 1 for a present one, so an empty list (1, then
        // size 0) is restored as an empty list rather than null.
        if (paymentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentList.size)
            // Each payment is written inline with no class name, so the reader must call
            // ConsentPaymentVO's creator directly, as createFromParcel does.
            paymentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentPaymentSectionVO> {
        override fun createFromParcel(parcel: Parcel) : ConsentPaymentSectionVO {
            val year = parcel.readString()
            val paymentList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The count is read before any payment; for example, marker 1 and size 2 read back
                // two payments in the order they were written.
                val paymentListTemp = ArrayList<ConsentPaymentVO>(size)
                repeat(times = size) { _ ->
                    paymentListTemp.add(
                        ConsentPaymentVO.createFromParcel(parcel)
                    )
                }
                paymentListTemp
            }

            return ConsentPaymentSectionVO(year, paymentList)
        }

        override fun newArray(size: Int): Array<ConsentPaymentSectionVO?> =
            arrayOfNulls(size)
    }
}
