/*
 * Describes one installment choice as a count, a per-installment value and a tax, and passes it
 * through a Parcel as an int followed by two serialized BigDecimals.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class InstallmentOption(
    val installments: Int,
    val installmentValue: BigDecimal,
    val installmentTax: BigDecimal
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(installments)
        // Parcel has no BigDecimal write method, so the value goes through Java serialization,
        // which keeps its exact scale and precision.
        parcel.writeSerializable(installmentValue)
        parcel.writeSerializable(installmentTax)
    }

    companion object CREATOR : Parcelable.Creator<InstallmentOption> {
        /**
         * The cast expects the same non-null BigDecimal that was written, and it throws if
         * anything else comes back.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): InstallmentOption {
            return InstallmentOption(
                installments = parcel.readInt(),
                installmentValue = parcel.readSerializable() as BigDecimal,
                installmentTax = parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<InstallmentOption?> {
            return arrayOfNulls(size)
        }
    }
}
