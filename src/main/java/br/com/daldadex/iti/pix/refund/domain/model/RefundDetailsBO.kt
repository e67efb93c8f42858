/*
 * Holds the identifiers, reason text and original amount of the transaction being refunded, and
 * parcels them as three strings followed by one double.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RefundDetailsBO(
    val endToEndId: String,
    val reasonDescription: String,
    val transactionId: String,
    val originalAmount: Double) : Parcelable {


    /**
     * Reads the strings in declaration order before the double. Each !! throws if the parcel holds
     * a null string, so all three string fields must be non-null when written.
     */
    constructor(source: Parcel) : this(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readDouble())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(endToEndId)
            writeString(reasonDescription)
            writeString(transactionId)
            writeDouble(originalAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundDetailsBO> = object : Parcelable.Creator<RefundDetailsBO> {
            override fun createFromParcel(source: Parcel) = RefundDetailsBO(source)
            override fun newArray(size: Int) = arrayOfNulls<RefundDetailsBO>(size)
        }
    }
}
