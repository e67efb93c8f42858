/*
 * Parcelable marker response that keeps every superclass default, unlike MyContactsSchedule, which
 * sets the contact type.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable

class ReloadContacts() : ContactsBeneficiariesResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ReloadContacts> {
        override fun createFromParcel(parcel: Parcel): ReloadContacts {
            // Reads back the placeholder int so reading stays in step with writeToParcel.
            parcel.readInt()
            return ReloadContacts()
        }

        override fun newArray(size: Int): Array<ReloadContacts?> {
            return arrayOfNulls(size)
        }
    }
}
