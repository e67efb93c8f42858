/*
 * Parcels a contact name with one PhoneBO and one HolderInfoBO by writing each nested object's
 * fields straight into the same parcel.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class SynchronizedContactBO(val name: String, val phone: PhoneBO, val holderInfo: HolderInfoBO) : Parcelable {

    class Creator : Parcelable.Creator<SynchronizedContactBO> {

        override fun createFromParcel(parcel: Parcel): SynchronizedContactBO {
            // The argument order fixes the read order: name, then the phone's three strings, then
            // the holder's fields; reordering either side misaligns every later read.
            return SynchronizedContactBO(parcel.readString()!!, PhoneBO.CREATOR.createFromParcel(parcel), HolderInfoBO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SynchronizedContactBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SynchronizedContactBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        phone.writeToParcel(parcel, flags)
        holderInfo.writeToParcel(parcel, flags)
    }
}
