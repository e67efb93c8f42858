/*
 * Splits payment sections into future and history lists and writes both into one Parcel. Each list
 * is written as a presence marker, a count and inline ConsentPaymentSectionVO entries, which in
 * turn nest their payments. createFromParcel reads the same sequence back, so both methods must
 * keep future before history.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ConsentTransfersVO(
    val future: List<ConsentPaymentSectionVO>?,
    val history: List<ConsentPaymentSectionVO>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 0 means null and 1 means a list follows; an empty list writes 1 then 0 and is
        // restored as an empty list.
        if (future == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(future.size)
            future.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // History starts right after the last future section's data, so nothing else may be
        // written between the two blocks.
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(history.size)
            history.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentTransfersVO> {
        override fun createFromParcel(parcel: Parcel) : ConsentTransfersVO {
            // For example, marker 1 and count 2, followed later by marker 0, give a future list of
            // two sections and a null history.
            val future = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val paymentListTemp = ArrayList<ConsentPaymentSectionVO>(size)
                repeat(times = size) { _ ->
                    paymentListTemp.add(
                        ConsentPaymentSectionVO.createFromParcel(parcel)
                    )
                }
                paymentListTemp
            }
            // This read begins only once every nested payment of every future section has been
            // consumed.
            val history = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val paymentListTemp = ArrayList<ConsentPaymentSectionVO>(size)
                repeat(times = size) { _ ->
                    paymentListTemp.add(
                        ConsentPaymentSectionVO.createFromParcel(parcel)
                    )
                }
                paymentListTemp
            }
            return ConsentTransfersVO(future, history)
        }

        override fun newArray(size: Int): Array<ConsentTransfersVO?> =
            arrayOfNulls(size)
    }
}
