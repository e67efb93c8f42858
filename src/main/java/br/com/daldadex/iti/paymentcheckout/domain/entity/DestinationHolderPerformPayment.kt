/*
 * Carries a payment's destination holder between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. A nullable
 * bank account is written after an int presence flag, so its absence survives the round trip.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class DestinationHolderPerformPayment(
    val name: String = "",
    val entityType: String = "",
    val documentNumber: String = "",
    private val type: String = "",
    val keyType: String? = null,
    val keyValue: String? = null,
    val phoneNumber: String? = "",
    val bankAccount: BankAccountPerformPayment? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order in createFromParcel exactly, since
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(entityType)
        out.writeString(documentNumber)
        out.writeString(type)
        out.writeString(keyType)
        out.writeString(keyValue)
        out.writeString(phoneNumber)
        // Presence flag, followed by the nested account when present
        if (bankAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bankAccount.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DestinationHolderPerformPayment> {
            override fun createFromParcel(parcel: Parcel): DestinationHolderPerformPayment {
                return DestinationHolderPerformPayment(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BankAccountPerformPayment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DestinationHolderPerformPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
