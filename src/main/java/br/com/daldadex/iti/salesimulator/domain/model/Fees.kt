/*
 * Carries five Double rates, one per payment option plus credit card installments, and parcels
 * them as five doubles in field order.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Fees(
    val pix: Double,
    val debitCard: Double,
    val debitCaixaTem: Double,
    val creditCard: Double,
    val creditCardInstallment: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.pix)
        parcel.writeDouble(this.debitCard)
        parcel.writeDouble(this.debitCaixaTem)
        parcel.writeDouble(this.creditCard)
        parcel.writeDouble(this.creditCardInstallment)
    }

    companion object CREATOR : Parcelable.Creator<Fees> {
        override fun createFromParcel(parcel: Parcel): Fees {
            // The named arguments only label the values: they are still read from the Parcel in
            // the order written here, which must mirror writeToParcel. Reading creditCard before
            // debitCaixaTem, for example, would swap those two rates.
            return Fees(
                pix = parcel.readDouble(),
                debitCard = parcel.readDouble(),
                debitCaixaTem = parcel.readDouble(),
                creditCard = parcel.readDouble(),
                creditCardInstallment = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Fees?> {
            return arrayOfNulls(size)
        }
    }
}
