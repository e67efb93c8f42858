/*
 * Parcels a label/value string pair, writing the label and then the value, which Creator reads
 * back in that same order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeSectionItemModel(
    val label: String,
    val value: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentBarcodeSectionItemModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeSectionItemModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeSectionItemModel?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): PaymentBarcodeSectionItemModel {
            // Arguments are evaluated left to right, so the first readString yields the label; !!
            // throws NullPointerException if the parcel holds a null string there.
            return PaymentBarcodeSectionItemModel(parcel.readString()!!, parcel.readString()!!)
        }

        fun createArray(i: Int): Array<PaymentBarcodeSectionItemModel?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeSectionItemModel> = Creator()
    }
}
