/*
 * A Parcelable business copy of the agreement details, with private fields. It can be passed
 * through Android Bundles and Intents.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import android.os.Parcel
import android.os.Parcelable

data class AgreementInfoBO(
    private val firstPaymentAmount: String,
    private val installmentDescription: String,
    private val totalInstallmentAmount: String,
    private val bankSlipNumber: String,
    private val dueDate: String,
    private val allowNewRequestAgreement: Boolean
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * silently swaps values, and each !! throws if a string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstPaymentAmount)
        parcel.writeString(installmentDescription)
        parcel.writeString(totalInstallmentAmount)
        parcel.writeString(bankSlipNumber)
        parcel.writeString(dueDate)
        // The Boolean is stored as an Int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (allowNewRequestAgreement) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AgreementInfoBO> {
        override fun createFromParcel(parcel: Parcel) = AgreementInfoBO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AgreementInfoBO>(size)
    }
}
