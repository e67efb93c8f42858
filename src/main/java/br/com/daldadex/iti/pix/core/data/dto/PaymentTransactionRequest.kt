/*
 * Carries a payment request that Gson maps to and from JSON keys and that Android can pass between
 * components as a Parcel. Reading and writing follow one fixed field order: transaction info,
 * payment holder, then the two nullable parts, each led by an int flag of 0 for null or 1 for
 * present.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentTransactionRequest(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),

    @SerializedName("payment_holder")
    val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),

    @SerializedName("destination_holder")
    val destinationHolderDTO: DestinationHolderDTO? = null,

    @SerializedName("configuration")
    val configurationPaymentMethods: ConfigurationPaymentMethodsDTO? = ConfigurationPaymentMethodsDTO()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag of 0 yields null and
     * reads nothing more for that field, so any change in order would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        TransactionInfoDTO.CREATOR.createFromParcel(parcel),
        DestinationHolderDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DestinationHolderDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfigurationPaymentMethodsDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transactionInfo.writeToParcel(parcel, flags)
        paymentHolder.writeToParcel(parcel, flags)
        if (destinationHolderDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolderDTO.writeToParcel(parcel, flags)
        }
        // configurationPaymentMethods defaults to a new instance but can still be set to null, so
        // it needs the same presence flag.
        if (configurationPaymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configurationPaymentMethods.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTransactionRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentTransactionRequest {
            return PaymentTransactionRequest(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTransactionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
