/*
 * Models the enabled state of the invoice installments option and an optional reason id as a
 * Parcelable value with field-wise equality and hashing. writeToParcel writes the flag as 1 or 0
 * and then the reason string. createFromParcel must read in that same order, and it treats any
 * nonzero int as enabled.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Enabled state of the invoice installments option,
 * with the id of the reason when it is not enabled.
 */
class InvoiceInstallmentsToggle(
    val isEnabled: Boolean,
    val reasonId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceInstallmentsToggle) return false

        if (isEnabled != other.isEnabled) return false
        // Kotlin's != on String? handles null, so two null reasons count as equal and a null never
        // equals a non-null id.
        if (reasonId != other.reasonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        // A disabled toggle with a null reason hashes to 31 * 0 + 0 = 0.
        result = 31 * result + (reasonId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InvoiceInstallmentsToggle(isEnabled=$isEnabled, reasonId=$reasonId)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(reasonId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceInstallmentsToggle> = object : Parcelable.Creator<InvoiceInstallmentsToggle> {
            override fun createFromParcel(parcel: Parcel): InvoiceInstallmentsToggle {
                val isEnabled = parcel.readInt() != 0
                val reasonId = parcel.readString()
                return InvoiceInstallmentsToggle(isEnabled, reasonId)
            }

            override fun newArray(size: Int) = arrayOfNulls<InvoiceInstallmentsToggle?>(size)
        }
    }
}
