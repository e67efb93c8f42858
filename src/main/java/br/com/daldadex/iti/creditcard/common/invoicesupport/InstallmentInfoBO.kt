/*
 * Carries installment details between Android components as a Parcelable, writing five strings and
 * one flag into a Parcel and reading them back in that order.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import android.os.Parcel
import android.os.Parcelable

data class InstallmentInfoBO(
    val firstPaymentAmount: String,
    val installmentDescription: String,
    val totalInstallmentAmount: String,
    val bankSlipNumber: String,
    val dueDate: String,
    val allowNewRequestInstallment: Boolean
) : Parcelable {

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR: Parcelable.Creator<InstallmentInfoBO> {
        /**
         * Reads in exactly the order writeToParcel writes; swapping two lines would silently
         * shuffle values, and !! throws if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): InstallmentInfoBO = InstallmentInfoBO(
            firstPaymentAmount = parcel.readString()!!,
            installmentDescription = parcel.readString()!!,
            totalInstallmentAmount = parcel.readString()!!,
            bankSlipNumber = parcel.readString()!!,
            dueDate = parcel.readString()!!,
            allowNewRequestInstallment = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<InstallmentInfoBO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstPaymentAmount)
        parcel.writeString(installmentDescription)
        parcel.writeString(totalInstallmentAmount)
        parcel.writeString(bankSlipNumber)
        parcel.writeString(dueDate)
        // The Boolean travels as an Int: true writes 1, and any nonzero read back is true.
        parcel.writeInt(if (allowNewRequestInstallment) 1 else 0)

    }
}
