/*
 * Holds the contacts flow's local data: the phone book, the synchronized list cached in
 * ContactsSecurePreference, and the time of the last save in secure storage. saveContacts and
 * clearContacts write both the list and that time, and isCacheExpired reads the time.
 * removeBankAccount edits the list but leaves the time alone.
 */
package com.daldadex.iti.flows.contacts.domain.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.domain.models.business.LocalContactDTO
import com.daldadex.iti.flows.contacts.domain.securePreference.ContactsSecurePreference
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import io.reactivex.Single

/** The device's phone book and the cached contacts list with the time of its last synchronization. */
class LocalContactsRepository(
    private val context: Context,
    private val securePreference: ContactsSecurePreference,
    private val secureStorage: SecureStorageContract
) {

    /** The device's contacts with their phone numbers; none without the contacts permission. */
    fun getDeviceContacts(): Single<List<LocalContactDTO>> = Single.fromCallable {
        // The provider query needs READ_CONTACTS; without it the result is an empty list, not an
        // error.
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return@fromCallable emptyList<LocalContactDTO>()
        }
        // One entry per contact id, kept in cursor order. It holds the name from the contact's
        // first row and all of its numbers.
        val phones = linkedMapOf<String, Pair<String?, MutableList<String>>>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns 0, 1 and 2 follow the projection: id, name, number. A contact with three
                // phone rows yields one entry with three numbers.
                val entry = phones.getOrPut(cursor.getString(0)) { cursor.getString(1) to mutableListOf() }
                // Only digits are kept, so "(11) 2345-6789" becomes "1123456789".
                entry.second.add(cursor.getString(2).filter { it.isDigit() })
            }
        }
        phones.map { (id, entry) -> LocalContactDTO(id, entry.first, entry.second) }
    }

    fun getCachedContacts(): Single<List<ContactsBeneficiariesResponse>> =
        Single.fromCallable { securePreference.getContacts() }

    /** Stores [contacts]; without [clearCache] the cached contacts they don't hold stay. */
    fun saveContacts(contacts: List<ContactsBeneficiariesResponse>, clearCache: Boolean) {
        // Cached contacts whose key matches an incoming one are dropped, so the new copy replaces
        // them. For example, cache [A, B] merged with new [B', C] stores [A, B', C].
        val kept = if (clearCache) emptyList() else securePreference.getContacts().filter { cached ->
            contacts.none { it.key() == cached.key() }
        }
        securePreference.saveContacts(kept + contacts)
        // Every save, merged or fresh, resets the sync time and so restarts the one-day expiry.
        secureStorage.save(KEY_LAST_SYNC, System.currentTimeMillis())
    }

    fun clearContacts() {
        securePreference.clear()
        // Zero makes the next isCacheExpired call true.
        secureStorage.save(KEY_LAST_SYNC, 0L)
    }

    /**
     * A missing time reads as 0. A list saved at t and checked at t plus 25 hours is 25 h old,
     * which is over 24 h, so it counts as expired.
     */
    fun isCacheExpired(): Boolean =
        System.currentTimeMillis() - secureStorage.get(KEY_LAST_SYNC, Long::class.javaObjectType, 0L) > CACHE_DURATION_MILLIS

    /** Drops the bank account [idBeneficiary] from the cache, and a contact that is left without accounts. */
    fun removeBankAccount(idBeneficiary: String) {
        // Contacts without the account pass unchanged. A contact with two accounts keeps the other
        // one, and a contact whose only account goes is dropped.
        val contacts = securePreference.getContacts().mapNotNull { contact ->
            if (contact.bankAccounts.none { it.idBeneficiary == idBeneficiary }) return@mapNotNull contact
            val accounts = contact.bankAccounts.filterNot { it.idBeneficiary == idBeneficiary }
            if (accounts.isEmpty()) null else contact.withBankAccounts(accounts)
        }
        securePreference.saveContacts(contacts)
    }

    /**
     * Contacts are matched by document, else by local contact id, else by name, so two contacts
     * with neither id and the same name count as one.
     */
    private fun ContactsBeneficiariesResponse.key() = documentNumber ?: localContactId ?: name

    /**
     * The constructor arguments are positional and must follow the order of its parameters.
     */
    private fun ContactsBeneficiariesResponse.withBankAccounts(accounts: List<com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse>) =
        ContactsBeneficiariesResponse(
            name, documentNumber, entityType, phoneCountryCode, phoneAreaCode, phoneNumber, localContactId,
            localContactName, accounts, endToEndID, encryptedDocumentNumber, charactersToMakeBold, wasSearched,
            amount, type, contactType
        )

    private companion object {
        const val KEY_LAST_SYNC = "contacts_last_sync"
        // One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
        const val CACHE_DURATION_MILLIS = 24 * 60 * 60 * 1000L
    }
}
