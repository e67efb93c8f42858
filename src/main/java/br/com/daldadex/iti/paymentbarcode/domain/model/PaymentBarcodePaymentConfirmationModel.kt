/*
 * Carries the figures shown when a barcode payment is confirmed (receipt authentication,
 * beneficiary, total, optional texts, flow origin, payment method and a scheduling flag) so
 * Android components can pass them as a Parcelable. writeToParcel lays the fields out in a fixed
 * sequence, and Creator.createFromParcel reads them back in that same sequence, so the two must
 * change together. Enums travel as their names, and the two optional non-string fields carry an
 * int presence flag ahead of their value.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeOriginFlowType
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType

class PaymentBarcodePaymentConfirmationModel(
    val receiptAuth: String,
    val beneficiaryName: String,
    val totalValue: Double,
    val infoValue: String? = null,
    val disclaimerValue: String? = null,
    val origin: PaymentBarcodeOriginFlowType,
    val paymentMethodType: PaymentBarcodePaymentMethodType? = null,
    private val isScheduled: Boolean? = null
) : Parcelable {

    class Creator : Parcelable.Creator<PaymentBarcodePaymentConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodePaymentConfirmationModel =
            PaymentBarcodePaymentConfirmationModel(
                receiptAuth = parcel.readString()!!,
                beneficiaryName = parcel.readString()!!,
                totalValue = parcel.readDouble(),
                infoValue = parcel.readString(),
                disclaimerValue = parcel.readString(),
                origin = PaymentBarcodeOriginFlowType.valueOf(parcel.readString()!!),
                paymentMethodType = if (parcel.readInt() == 0) null
                else PaymentBarcodePaymentMethodType.valueOf(parcel.readString()!!),
                isScheduled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentConfirmationModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodePaymentConfirmationModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.receiptAuth)
        parcel.writeString(this.beneficiaryName)
        parcel.writeDouble(this.totalValue)
        parcel.writeString(this.infoValue)
        parcel.writeString(this.disclaimerValue)
        parcel.writeString(this.origin.name)
        // Writes 1 then the enum name when a method is set, or a lone 0 when it is null;
        // createFromParcel reads the flag first and reads a name only after a non-zero flag.
        this.paymentMethodType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        // Same flag scheme for the nullable Boolean: true gives 1,1, false gives 1,0 and null
        // gives a single 0, so all three states survive the round trip.
        this.isScheduled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
