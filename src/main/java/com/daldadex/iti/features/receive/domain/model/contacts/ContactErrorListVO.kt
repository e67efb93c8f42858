/*
 * Wraps a mutable list of contacts and writes it to a parcel as a count followed by each contact,
 * rebuilding the list from that count on read.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class ContactErrorListVO(
    val contactErrorList: MutableList<SynchronizedContactBO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contactErrorList.size)
        contactErrorList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactErrorListVO> {
        override fun createFromParcel(parcel: Parcel): ContactErrorListVO {
            val size = parcel.readInt()
            val list = mutableListOf<SynchronizedContactBO>()
            // An empty list writes a count of 0, so this loop runs zero times and the result holds
            // an empty list.
            repeat(size) {
                list.add(SynchronizedContactBO.CREATOR.createFromParcel(parcel))
            }
            return ContactErrorListVO(
                contactErrorList = list
            )
        }

        override fun newArray(size: Int): Array<ContactErrorListVO?> {
            return arrayOfNulls(size)
        }
    }
}
