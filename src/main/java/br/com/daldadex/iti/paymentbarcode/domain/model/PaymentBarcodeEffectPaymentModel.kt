/*
 * Holds a receipt string, beneficiary name, total and fee amounts, schedule data and payment
 * method so they can travel in an Android Parcel. writeToParcel writes the fields in a fixed
 * order, putting a 1/0 presence flag before each nullable number, enum or boolean. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType

class PaymentBarcodeEffectPaymentModel(
    val receiptAuth: String,
    val beneficiaryName: String,
    val totalValue: Double,
    val feeValue: Double?,
    val scheduledDate: String?,
    val paymentMethodType: PaymentBarcodePaymentMethodType?,
    val isScheduled: Boolean?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step. A 0 flag gives null without reading a value,
     * and a null first or second string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentBarcodePaymentMethodType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptAuth)
        parcel.writeString(beneficiaryName)
        parcel.writeDouble(totalValue)
        // A Double can't encode null, so a flag goes first: a null fee writes only 0, while 2.5
        // writes 1 then 2.5.
        feeValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(scheduledDate)
        paymentMethodType?.let {
            parcel.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, which throws if the name
            // matches no constant.
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        isScheduled?.let {
            parcel.writeInt(1)
            // True writes 1,1; false writes 1,0; null writes 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeEffectPaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeEffectPaymentModel {
            return PaymentBarcodeEffectPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeEffectPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
