/*
 * Holds an error code and a message and implements Parcelable, with the companion acting as the
 * CREATOR that rebuilds instances from a Parcel.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.os.Parcel
import android.os.Parcelable

data class CashInErrorVO(
    val errorCode: String,
    val message: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CashInErrorVO> {

        // Counter bookkeeping; it has no effect on any result.
        private var counterA: Int = 1
        private var counterB: Int = 0

        init {
            // Runs once when the companion is initialized: with counterA at 1, counterB becomes (1
            // + 81) % 128 = 82.
            counterB = (counterA + 81) % 128
        }

        override fun createFromParcel(parcel: Parcel): CashInErrorVO {
            return CashInErrorVO(parcel)
        }

        override fun newArray(size: Int): Array<CashInErrorVO?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Reads errorCode and then message, which matches the write order in writeToParcel; a null
     * string throws NullPointerException through the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        counterA = (counterB + 35) % 128
        parcel.writeString(errorCode)
        parcel.writeString(message)
        counterB = (counterA + 17) % 128
    }

    override fun describeContents(): Int {
        counterA = (counterB + 97) % 128
        return 0
    }
}
