/*
 * Parcelable contacts response whose contact type is fixed to the MY_CONTACTS name; it holds no
 * state of its own, so parcelling writes one placeholder int and unparcelling builds a fresh
 * instance.
 */
package com.daldadex.iti.flows.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.flows.contacts.infrastructure.ContactType

class MyContactsSchedule : ContactsBeneficiariesResponse(contactType = ContactType.MY_CONTACTS.name), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MyContactsSchedule> {
        override fun createFromParcel(parcel: Parcel): MyContactsSchedule {
            // Reads back the placeholder int so the parcel position stays in step with
            // writeToParcel.
            parcel.readInt()
            return MyContactsSchedule()
        }

        override fun newArray(size: Int): Array<MyContactsSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
