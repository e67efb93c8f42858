/*
 * Keeps frequent contacts and other contacts as two separate lists and parcels them one after the
 * other. Each list is prefixed by its own size, so the reader can split the stream back into the
 * same two lists.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class ContactsBO(
    val frequentContacts: MutableList<SynchronizedContactBO>,
    val contacts: MutableList<SynchronizedContactBO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(frequentContacts.size)
        frequentContacts.forEach { it.writeToParcel(parcel, flags) }
        // The second count is written only after every frequent contact, so it sits where
        // createFromParcel expects it.
        parcel.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsBO> {
        override fun createFromParcel(parcel: Parcel): ContactsBO {
            val frequentContactsSize = parcel.readInt()
            val frequentContacts: MutableList<SynchronizedContactBO> = mutableListOf()
            repeat(frequentContactsSize) {
                frequentContacts.add(SynchronizedContactBO.CREATOR.createFromParcel(parcel))
            }

            // With 2 frequent and 5 other contacts, the reader takes 2, reads two records, then
            // takes 5 and reads five.
            val contactsSize = parcel.readInt()
            val contacts: MutableList<SynchronizedContactBO> = mutableListOf()
            repeat(contactsSize) {
                contacts.add(SynchronizedContactBO.CREATOR.createFromParcel(parcel))
            }

            return ContactsBO(
                frequentContacts = frequentContacts,
                contacts = contacts
            )
        }

        override fun newArray(size: Int): Array<ContactsBO?> {
            return arrayOfNulls(size)
        }
    }
}
