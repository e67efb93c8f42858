/*
 * Holds whether the invoice agreement option is enabled, plus an optional reason id, as a
 * Parcelable value compared field by field. The parcel stores the flag as an int first and the
 * reason as a string second. createFromParcel reads them back in that same order, so changing the
 * order on only one side would misread the data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Enabled state of the invoice agreement option,
 * with the id of the reason when it is not enabled.
 */
class InvoiceAgreementToggle(
    val isEnabled: Boolean,
    val reasonId: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceAgreementToggle) return false

        if (isEnabled != other.isEnabled) return false
        if (reasonId != other.reasonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        // A null reason adds 0, so an enabled toggle with no reason hashes to 31 * 1 + 0 = 31.
        result = 31 * result + (reasonId?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "InvoiceAgreementToggle(isEnabled=$isEnabled, reasonId=$reasonId)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isEnabled) 1 else 0)
        // writeString accepts null, and readString returns null for it, so a missing reason
        // survives the round trip.
        out.writeString(reasonId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceAgreementToggle> = object : Parcelable.Creator<InvoiceAgreementToggle> {
            override fun createFromParcel(parcel: Parcel): InvoiceAgreementToggle {
                val isEnabled = parcel.readInt() != 0
                val reasonId = parcel.readString()
                return InvoiceAgreementToggle(isEnabled, reasonId)
            }

            override fun newArray(size: Int) = arrayOfNulls<InvoiceAgreementToggle?>(size)
        }
    }
}
