/*
 * Carries one merchant order's display data and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Enums travel as their names and are rebuilt with valueOf, and the nullable
 * payment type is preceded by an int flag.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.OrderStatusType
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentStatusType
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentType
import br.com.daldadex.iti.contratacao.data.dto.response.RefundType
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

data class MerchantOrderViewData(
    val amount: Double,
    val orderDate: String,
    val orderNumber: String,
    val orderId: String,
    val paymentType: PaymentType?,
    val refundType: RefundType,
    val status: OrderStatusType,
    val paymentStatus: PaymentStatusType,
    val type: Technologies,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantOrderViewData> =
            object : Parcelable.Creator<MerchantOrderViewData> {
                // Reads in exactly writeToParcel's order. readString()!! throws if a null string
                // was read, and valueOf throws IllegalArgumentException if a stored name no longer
                // matches a constant, for example after an enum rename.
                override fun createFromParcel(source: Parcel): MerchantOrderViewData = MerchantOrderViewData(
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) null else PaymentType.valueOf(source.readString()!!),
                    RefundType.valueOf(source.readString()!!),
                    OrderStatusType.valueOf(source.readString()!!),
                    PaymentStatusType.valueOf(source.readString()!!),
                    Technologies.valueOf(source.readString()!!),
                )
                override fun newArray(size: Int): Array<MerchantOrderViewData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(amount)
        writeString(orderDate)
        writeString(orderNumber)
        writeString(orderId)
        // The 1/0 flag tells the reader whether a name follows. Writing nothing for null would
        // shift every later field by one read.
        if (paymentType != null) {
            writeInt(1)
            writeString(paymentType.name)
        } else {
            writeInt(0)
        }
        writeString(refundType.name)
        writeString(status.name)
        writeString(paymentStatus.name)
        writeString(type.name)
    }
}
