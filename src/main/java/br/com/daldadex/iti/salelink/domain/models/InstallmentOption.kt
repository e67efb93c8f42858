/*
 * Holds one installment choice (its count, per-installment value and tax) and lets it travel
 * between Android components as a Parcelable, with monetary-formatted text for display.
 */
package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

data class InstallmentOption(
    val installments: Int,
    val installmentValue: Double,
    val installmentTax: Double
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (Int, Double, Double), so
     * changing either side alone corrupts the restored values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(installments)
        parcel.writeDouble(installmentValue)
        parcel.writeDouble(installmentTax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentOption> {
        override fun createFromParcel(parcel: Parcel): InstallmentOption {
            return InstallmentOption(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is computed on each access, so it always matches installmentValue, and it is not part
     * of the parcel or of equals.
     */
    val formattedInstallmentValue: String
        get() = installmentValue.formatValueToMonetary()


    val formattedInstallmentTax: String
        get() = installmentTax.formatValueToMonetary()
}
