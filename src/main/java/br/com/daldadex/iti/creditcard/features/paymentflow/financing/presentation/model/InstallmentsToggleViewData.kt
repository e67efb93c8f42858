/*
 * Carries two eligibility flags between Android components as a Parcelable value with field-wise
 * equality. writeToParcel and CREATOR.createFromParcel must agree on field order: the first int is
 * the combined installment-and-agreement flag and the second is the installment-only flag. Each
 * flag is written as 1 or 0, and any nonzero int is read back as true.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Eligibility flags for the installments and invoice agreement options.
 */
class InstallmentsToggleViewData(
    val isInstallmentAndAgreementEligible: Boolean,
    val isInstallmentEligible: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentsToggleViewData) return false

        if (isInstallmentAndAgreementEligible != other.isInstallmentAndAgreementEligible) return false
        if (isInstallmentEligible != other.isInstallmentEligible) return false

        return true
    }
    override fun hashCode(): Int {
        // Both flags feed the hash, so each of the four combinations gets its own value: true and
        // true gives 31 * 1 + 1 = 32, true and false gives 31, false and true gives 1, and false
        // and false gives 0.
        var result = if (isInstallmentAndAgreementEligible) 1 else 0
        result = 31 * result + (if (isInstallmentEligible) 1 else 0)
        return result
    }

    override fun toString(): String =
        "InstallmentsToggleViewData(" +
            "isInstallmentAndAgreementEligible=$isInstallmentAndAgreementEligible, " +
            "isInstallmentEligible=$isInstallmentEligible" +
            ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isInstallmentAndAgreementEligible) 1 else 0)
        out.writeInt(if (isInstallmentEligible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsToggleViewData> = object : Parcelable.Creator<InstallmentsToggleViewData> {
            override fun createFromParcel(parcel: Parcel) = InstallmentsToggleViewData(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<InstallmentsToggleViewData?>(size)
        }
    }
}
