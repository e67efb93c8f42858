/*
 * Holds the agreement's installments as the answer gives them, possibly null, and splits them by
 * status: PAID counts as paid, and any other status, null included, counts as still to pay. A null
 * list gives two empty lists. The list crosses screens through a Parcel.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The installments of an agreement.
 */
data class Installments(
    @SerializedName("items") val items: List<AgreementInstallment>?
) : Parcelable {

    /** The installments already paid (status PAID). */
    fun paidInstallments(): List<AgreementInstallment> = items.orEmpty().filter { it.status == PAID_STATUS }

    /** The installments still to pay, in the answer's order. */
    fun nextInstallments(): List<AgreementInstallment> = items.orEmpty().filter { it.status != PAID_STATUS }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written in one typed-list step and read back with
        // AgreementInstallment.CREATOR, so createFromParcel must read exactly this. A null list
        // comes back as null, not empty.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Installments> {
        override fun createFromParcel(parcel: Parcel): Installments =
            Installments(parcel.createTypedArrayList(AgreementInstallment.CREATOR))

        override fun newArray(size: Int): Array<Installments?> = arrayOfNulls(size)

        private const val PAID_STATUS = "PAID"
    }
}
