/*
 * Holds four whole-day counts, one per payment type, and lets Android pass them between components
 * by writing the four ints to a Parcel and reading them back in declaration order.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DeadlineInDays(
    val pix: Int,
    val debitCard: Int,
    val debitCaixaTem: Int,
    val creditCard: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.pix)
        parcel.writeInt(this.debitCard)
        parcel.writeInt(this.debitCaixaTem)
        parcel.writeInt(this.creditCard)
    }

    companion object CREATOR : Parcelable.Creator<DeadlineInDays> {
        /**
         * Values are read by position, so this order must match writeToParcel exactly; swapping
         * two reads would silently swap fields, for example pix and debitCard.
         */
        override fun createFromParcel(parcel: Parcel): DeadlineInDays {
            return DeadlineInDays(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeadlineInDays?> {
            return arrayOfNulls(size)
        }
    }
}
