/*
 * Serves as an open base type for balance entries that has no fields. As a Parcelable it writes
 * and reads a single int marker.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

open class BalanceEntryBaseItemVO : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader always consumes exactly this one int, so the write and the read must stay
        // paired.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BalanceEntryBaseItemVO> {

        override fun createFromParcel(parcel: Parcel): BalanceEntryBaseItemVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceEntryBaseItemVO?> {
            return newTypedArray(size)
        }

        fun readFromParcel(parcel: Parcel): BalanceEntryBaseItemVO {
            parcel.readInt() // nothing to do here
            // Always builds a plain base instance, whatever the marker's value.
            return BalanceEntryBaseItemVO()
        }

        fun newTypedArray(size: Int): Array<BalanceEntryBaseItemVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BalanceEntryBaseItemVO> = Creator()
    }
}
