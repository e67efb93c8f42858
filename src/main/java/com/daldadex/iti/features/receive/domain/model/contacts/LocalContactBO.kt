/*
 * Parcels a contact name together with a variable-length list of PhoneBO entries and restores it.
 * A count is written before the phones, so the reader knows how many PhoneBO records to take
 * before the parcel moves on.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class LocalContactBO(val name: String, val phones: MutableList<PhoneBO>) : Parcelable {

    class Creator : Parcelable.Creator<LocalContactBO> {

        override fun createFromParcel(parcel: Parcel): LocalContactBO {
            val name = parcel.readString()!!
            // This is the count written by writeToParcel: for example, 2 means exactly two PhoneBO
            // records follow, and 0 yields an empty list.
            val size = parcel.readInt()
            val phones = ArrayList<PhoneBO>(size)
            repeat(size) {
                phones.add(PhoneBO.CREATOR.createFromParcel(parcel))
            }
            return LocalContactBO(name, phones)
        }

        override fun newArray(size: Int): Array<LocalContactBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalContactBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val currentPhones = phones
        parcel.writeInt(currentPhones.size)
        currentPhones.forEach { phone ->
            phone.writeToParcel(parcel, flags)
        }
    }
}
