/*
 * Holds the payment methods answer in a Parcelable model. PaymentMethodsModel writes and reads its
 * parcel by hand, while its transaction and card limit parts use Parcelize. The hand-written code
 * must keep the same field order on both sides.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The ways the user can pay a bank slip, as the payment methods call answers them. */
data class PaymentMethodsModel(
    val transaction: PaymentMethodsTransactionInfoModel,
    val paymentMethods: List<PaymentBarcodePaymentMethodDetailsModel>,
    val paymentOrderId: String?,
    val blockPaymentWithCard: Boolean,
    val blockPaymentWithBankAccount: Boolean,
    val paymentMethodCardWarningMessage: String?,
    val onlyItiCardAllowed: Boolean,
    val addCreditCardButtonEnabled: Boolean,
    val transactionLimitWithCards: PaymentMethodsTransactionLimitsCardsModel,
    val statusCard: Double?,
    val addCardManagement: Boolean,
    val tagAnalyticsPageName: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeValue stores a type tag with each value, so nested Parcelables, Booleans and the
     * nullable statusCard all round-trip, null included. The order here is the order
     * createFromParcel reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(transaction)
        // writeList writes each method through writeValue, so every element must be a type the
        // parcel can write.
        out.writeList(paymentMethods)
        out.writeString(paymentOrderId)
        out.writeValue(blockPaymentWithCard)
        out.writeValue(blockPaymentWithBankAccount)
        out.writeString(paymentMethodCardWarningMessage)
        out.writeValue(onlyItiCardAllowed)
        out.writeValue(addCreditCardButtonEnabled)
        out.writeValue(transactionLimitWithCards)
        out.writeValue(statusCard)
        out.writeValue(addCardManagement)
        out.writeString(tagAnalyticsPageName)
    }

    companion object {
        /**
         * readValue and readArrayList need a class loader to find the nested Parcelable classes,
         * and this class's own loader is used.
         */
        private val loader = PaymentMethodsModel::class.java.classLoader

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsModel> = object : Parcelable.Creator<PaymentMethodsModel> {
            // Each cast assumes the tag written for that slot, so reading in a different order
            // than writeToParcel fails with ClassCastException or yields wrong values.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel) = PaymentMethodsModel(
                parcel.readValue(loader) as PaymentMethodsTransactionInfoModel,
                parcel.readArrayList(loader) as List<PaymentBarcodePaymentMethodDetailsModel>,
                parcel.readString(),
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as Boolean,
                parcel.readString(),
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as PaymentMethodsTransactionLimitsCardsModel,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Boolean,
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PaymentMethodsModel?> = arrayOfNulls(size)
        }
    }
}

@Parcelize
data class PaymentMethodsTransactionInfoModel(val amount: Double, val message: String?) : Parcelable

@Parcelize
data class PaymentMethodsTransactionLimitsCardsModel(val amountLimit: Double, val amountInUse: Double) : Parcelable
