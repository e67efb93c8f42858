/*
 * Writes a holder's name and type, then its nested BankInfoBO, into an Android Parcel, and
 * rebuilds the object in that same order. The BankInfoBO is written inline by its own
 * writeToParcel and read back through its CREATOR.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.model.BankInfoBO

data class HolderInfoBO(
    val name: String,
    val type: String,
    val bankAccountBO: BankInfoBO
) : Parcelable {

    class Creator : Parcelable.Creator<HolderInfoBO> {

        override fun createFromParcel(parcel: Parcel): HolderInfoBO {
            // Reads must follow writeToParcel order: name, type, then bank info; a null name or
            // type fails the !! with NullPointerException.
            return HolderInfoBO(parcel.readString()!!, parcel.readString()!!, BankInfoBO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HolderInfoBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HolderInfoBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        bankAccountBO.writeToParcel(parcel, flags)
    }
}
