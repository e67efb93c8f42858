/*
 * Describes a loan tied to a barcode payment: a transaction id plus installment count, installment
 * value, total and monthly interest rate. Gson maps it from JSON keys, and it is sent across
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must agree
 * on field order: a String, an Int, then three Doubles.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeLoanDetailsVO(
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("installment_quantity") val installmentQuantity: Int,
    @SerializedName("installment_value") val installmentValue: Double,
    @SerializedName("total_installment_value") val totalInstallmentValue: Double,
    @SerializedName("rate_interest_per_month") val rateInterestPerMonth: Double
) : Parcelable {
    /**
     * The non-null assertion throws if the Parcel holds a null string at this point. writeToParcel
     * always writes transactionId first, so parcels it produced pass.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents() = 0

    /**
     * A new field must go at the same position both here and in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(transactionId)
            writeInt(installmentQuantity)
            writeDouble(installmentValue)
            writeDouble(totalInstallmentValue)
            writeDouble(rateInterestPerMonth)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeLoanDetailsVO> {
        override fun createFromParcel(parcel: Parcel) = PaymentBarcodeLoanDetailsVO(parcel)

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<PaymentBarcodeLoanDetailsVO?> {
            return arrayOfNulls(size)
        }
    }
}
