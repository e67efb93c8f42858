package com.daldadex.iti.features.receive.domain.repository

import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.model.contacts.LocalContactBO
import io.reactivex.Single

/** What the receive flow keeps on the device: the phone's contacts, the synced list, the QR tips count. */
interface ReceiveLocalRepository {
    fun incrementQrCodeInfoCounter()
    fun shouldShowQrCodeInfo(): Boolean
    fun getLocalContacts(): List<LocalContactBO>
    fun saveContacts(contacts: ContactsBO)
    fun getCachedContacts(): Single<ContactsBO>?
    fun hasCachedContacts(): Boolean
}
