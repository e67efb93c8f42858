/*
 * Parcels a list of payment options as a count followed by each item's own two-string encoding,
 * and reads them back in the same order.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionsVO(
    val options: List<PaymentOptionItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The leading count tells createFromParcel how many items to read, so an empty list writes
        // only 0.
        out.writeInt(options.size)
        options.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionsVO> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionsVO {
            val size = parcel.readInt()
            val options = ArrayList<PaymentOptionItem>(size)
            repeat(size) {
                // Each call reads one item's two strings, which leaves the parcel at the start of
                // the next item.
                options.add(PaymentOptionItem.CREATOR.createFromParcel(parcel))
            }
            return PaymentOptionsVO(options)
        }

        override fun newArray(size: Int): Array<PaymentOptionsVO?> {
            return arrayOfNulls(size)
        }
    }
}
