/*
 * Holds one order's tracking data and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must be changed together. The nested TerminalDetails, StatusList
 * and PaymentDetails objects use their own CREATOR and writeToParcel methods. currentStatus works
 * out the order's present stage from statusList.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class AccreditationStatusOrderData(
    val id: String = emptyString(),
    val orderData: String = emptyString(),
    val orderNumber: String = emptyString(),
    val terminalDetails: TerminalDetails = TerminalDetails(),
    val statusList: List<StatusList> = listOf(),
    val paymentDetails: PaymentDetails = PaymentDetails(),
    val shippingAddress: String = emptyString()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccreditationStatusOrderData> {

            override fun createFromParcel(parcel: Parcel) = AccreditationStatusOrderData(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                TerminalDetails.CREATOR.createFromParcel(parcel),
                mutableListOf<StatusList>().apply {
                    // Reads the count that writeToParcel put before the entries, then reads that
                    // many StatusList objects.
                    repeat(parcel.readInt()) {
                        add(StatusList.CREATOR.createFromParcel(parcel))
                    }
                },
                PaymentDetails.CREATOR.createFromParcel(parcel),
                parcel.readString() as String
            )

            override fun newArray(size: Int) = arrayOfNulls<AccreditationStatusOrderData>(size)
        }
    }

    /**
     * Returns the status of the last active entry. For example, [A active, B active, C inactive]
     * gives B. An empty list, or a list with no active entry, gives NOT_STARTED.
     */
    fun currentStatus(): TrackingStatus {
        return statusList.findLast { state ->
            state.isActive
        }?.status
            ?: TrackingStatus.NOT_STARTED
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderData)
        parcel.writeString(orderNumber)
        terminalDetails.writeToParcel(parcel, 0)
        // The size must come before the entries so the reader knows how many to read back.
        parcel.writeInt(statusList.size)
        statusList.forEach { state ->
            state.writeToParcel(parcel, 0)
        }
        paymentDetails.writeToParcel(parcel, 0)
        parcel.writeString(shippingAddress)
    }

}
