/*
 * Bundles a refund request for parceling as one flat stream: transaction type, amount, source and
 * destination holders, refund details and coordinates. Each nested object writes its own fields
 * inline. The Parcel constructor therefore has to read them back in the same sequence, and any
 * change to field order must be made on both sides.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PixRefundBO(
    val transactionType: String,
    val amount: Double,
    val sourceHolderBO: HolderBO,
    val destinationHolderBO: HolderBO,
    val refundDetailsBO: RefundDetailsBO,
    val latitude: Double,
    val longitude: Double) : Parcelable {

    /**
     * The read order mirrors writeToParcel: string, amount, two holders, refund details, then
     * latitude and longitude. Swapping the two holder reads would silently exchange source and
     * destination.
     */
    constructor(source: Parcel) : this(
                            source.readString()!!,
                            source.readDouble(),
                            HolderBO.CREATOR.createFromParcel(source),
                            HolderBO.CREATOR.createFromParcel(source),
                            RefundDetailsBO.CREATOR.createFromParcel(source),
                            source.readDouble(),
                            source.readDouble())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionType)
            writeDouble(amount)
            sourceHolderBO.writeToParcel(dest, flags)
            destinationHolderBO.writeToParcel(dest, flags)
            refundDetailsBO.writeToParcel(dest, flags)
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixRefundBO> = object : Parcelable.Creator<PixRefundBO> {
            override fun createFromParcel(source: Parcel) = PixRefundBO(source)
            override fun newArray(size: Int) = arrayOfNulls<PixRefundBO>(size)
        }
    }
}
