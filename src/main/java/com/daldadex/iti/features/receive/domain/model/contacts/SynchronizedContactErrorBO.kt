/*
 * Wraps a single BankInfoBO and parcels only that object, handing both writing and reading to
 * BankInfoBO, so the parcel layout is exactly BankInfoBO's own.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.model.BankInfoBO

data class SynchronizedContactErrorBO(val bankAccountBO: BankInfoBO) : Parcelable {

    class Creator : Parcelable.Creator<SynchronizedContactErrorBO> {

        override fun createFromParcel(parcel: Parcel): SynchronizedContactErrorBO {
            return SynchronizedContactErrorBO(BankInfoBO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SynchronizedContactErrorBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SynchronizedContactErrorBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed through unchanged to BankInfoBO, as the other contact models do for
        // their nested objects.
        bankAccountBO.writeToParcel(parcel, flags)
    }
}
