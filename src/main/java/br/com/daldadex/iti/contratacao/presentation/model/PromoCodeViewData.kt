/*
 * Holds promo-code pricing data (voucher code, discount, total, installment value, message,
 * original amount and installment count), formats the total as text and moves through a Parcel.
 * Each nullable number is written as a presence int, 1 or 0, followed by its value only when
 * present. The private constructor reads the same sequence back, so both sides must keep the field
 * order voucherCode, discount, total, installmentValue, message, originalAmount,
 * originalInstallmentQuantity.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.contratacao.utils.extensions.formatInstallmentTotal
import com.elrerix.core.extensions.formatCurrency

data class PromoCodeViewData(
    var voucherCode: String? = null,
    val discount: Double?,
    val total: Double?,
    val installmentValue: Double?,
    val message: String?,
    val originalAmount: Double?,
    val originalInstallmentQuantity: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromoCodeViewData>{
        override fun createFromParcel(parcel: Parcel): PromoCodeViewData {
            return PromoCodeViewData(parcel)
        }

        override fun newArray(size: Int): Array<PromoCodeViewData?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Each conditional reads the presence flag first and reads the value only when the flag is
     * nonzero. For example, a null discount leaves just a 0 in the stream, so the next read is the
     * flag for total.
     */
    private constructor(parcel:Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readDouble() else null,
        if(parcel.readInt() != 0) parcel.readDouble() else null,
        if(parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if(parcel.readInt() != 0) parcel.readDouble() else null,
        if(parcel.readInt() != 0) parcel.readInt() else null,
        )

    // Falls back to the plain currency total when installment data is incomplete.
    fun formatTotal(withInstallments: Boolean): String? {
        return if (withInstallments) {
            // All three values must be non-null to use the installment format. For example, total
            // 100.0 and installmentValue 10.0 with a null quantity take the plain currency branch
            // instead.
            if (total != null && this.installmentValue != null && originalInstallmentQuantity != null) {
                val value =
                    this.installmentValue
                val result = total.formatInstallmentTotal(
                    installmentQuantity = originalInstallmentQuantity,
                    installmentValue = value,
                )
                result
            } else {
                // When total is null, both fallback paths return null rather than a string.
                total?.formatCurrency()
            }
        } else {
            total?.formatCurrency()
        }
    }

    override fun describeContents() = 0
    /**
     * This write order must mirror the private constructor exactly. The Strings are written
     * directly with no presence flag, unlike the nullable numbers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(voucherCode)
        if(discount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        if(total == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        if(installmentValue == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(installmentValue)
        }
        parcel.writeString(message)
        if(originalAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount)
        }
        if(originalInstallmentQuantity == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The quantity is an Int, so it is written with writeInt, and the constructor reads it
            // back with readInt, not readDouble.
            parcel.writeInt(originalInstallmentQuantity)
        }

    }



}
