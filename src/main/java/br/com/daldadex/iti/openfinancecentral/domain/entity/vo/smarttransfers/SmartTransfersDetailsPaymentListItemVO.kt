/*
 * Describes one payment in a smart transfer's details as five nullable strings and makes it
 * Parcelable by hand. writeToParcel and createFromParcel share one fixed field order, and the list
 * type parcels its items by calling writeToParcel directly, so this layout also sits inside that
 * list's parcel.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers

import android.os.Parcel
import android.os.Parcelable

data class SmartTransfersDetailsPaymentListItemVO(
        val paymentId: String? = null,
        val amount: String? = null,
        val status : String? = null,
        val date : String? = null,
        val cancelDescription: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(amount)
        parcel.writeString(status)
        parcel.writeString(date)
        parcel.writeString(cancelDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartTransfersDetailsPaymentListItemVO> {
        override fun createFromParcel(parcel: Parcel): SmartTransfersDetailsPaymentListItemVO {
            // The arguments are positional, so the first string read becomes paymentId and the
            // fifth becomes cancelDescription.
            return SmartTransfersDetailsPaymentListItemVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls sized by the caller.
         */
        override fun newArray(size: Int): Array<SmartTransfersDetailsPaymentListItemVO?> {
            return arrayOfNulls(size)
        }
    }
}
