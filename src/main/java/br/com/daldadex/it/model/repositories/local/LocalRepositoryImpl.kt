/*
 * Stores flags, the push token and a contacts cache, and checks an access key, all through
 * SecureSharedPreferences under the companion's keys, while device contacts are read live from the
 * contacts provider. The cache is a JSON list plus a saved-at time written by saveContacts.
 * isCacheExpired and isReloadEnabled read only that time. clearContacts removes both, so the cache
 * then reads empty, expired and not reloadable until the next saveContacts.
 */
package br.com.daldadex.it.model.repositories.local

import android.content.Context
import android.provider.ContactsContract
import br.com.daldadex.it.model.domain.common.LocalContactDTO
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The app's LocalRepository: flags, the push token and the contacts cache in the
 * SecureSharedPreferences, the phone's contacts from the contacts provider.
 */
class LocalRepositoryImpl(
    private val context: Context,
    private val preferences: SecureSharedPreferences
) : LocalRepository {

    override fun saveAutomaticAccess(automaticAccess: Boolean) = preferences.putBoolean(KEY_AUTOMATIC_ACCESS, automaticAccess)

    override fun getAutomaticAccess(): Boolean = preferences.getBoolean(KEY_AUTOMATIC_ACCESS)

    override fun save(pushToken: String) = preferences.putString(KEY_PUSH_TOKEN, pushToken)

    override fun isFingerprintEnabled(): Boolean = preferences.getBoolean(KEY_FINGERPRINT)

    /**
     * Blank input fails before any lookup, and with no stored key the null read never matches;
     * with "1234" stored, "1234" passes but " " does not.
     */
    override fun isValidKey(key: String): Boolean = key.isNotBlank() && key == preferences.getString(KEY_ACCESS_KEY)

    override fun getCachedContacts(): Single<MutableList<ContactsBeneficiariesResponse>> =
        Single.fromCallable { cachedContacts().toMutableList() }

    override fun getCachedContactsCount(): Int = cachedContacts().size

    /**
     * The saved-at value reads 0 when nothing was ever saved, so the cache counts as expired. A
     * save at T checked at T plus 25 h is expired; checked at exactly T plus 24 h it is not.
     */
    override fun isCacheExpired(): Boolean =
        System.currentTimeMillis() - preferences.getLong(KEY_CONTACTS_SAVED_AT) > CACHE_DURATION_MILLIS

    /** The reload is offered once the contacts were synchronized at least once. */
    override fun isReloadEnabled(): Boolean = preferences.getLong(KEY_CONTACTS_SAVED_AT) > 0L

    override fun clearContacts() {
        preferences.remove(KEY_CONTACTS_SAVED_AT)
        preferences.remove(KEY_CONTACTS)
    }

    override fun saveContacts(contacts: List<ContactsBeneficiariesResponse>, forced: Boolean) {
        preferences.put(KEY_CONTACTS, contacts)
        preferences.putLong(KEY_CONTACTS_SAVED_AT, System.currentTimeMillis())
    }

    /**
     * Groups phone rows by contact id in first-seen order, keeps each contact's first-row name and
     * skips rows without an id or number. Rows (7, Ana, 111), (9, Bo, 222), (7, Ana, 333) give 7
     * Ana [111, 333] and 9 Bo [222]. A null cursor gives an empty list.
     */
    override fun getDeviceContacts(): Single<List<LocalContactDTO>> = Single.fromCallable {
        val phonesById = linkedMapOf<String, Pair<String?, MutableList<String>>>()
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
                val id = cursor.getString(0) ?: continue
                val number = cursor.getString(2) ?: continue
                phonesById.getOrPut(id) { cursor.getString(1) to mutableListOf() }.second.add(number)
            }
        }
        phonesById.map { (id, contact) -> LocalContactDTO(id, contact.first, contact.second) }
    }

    override fun findBeneficiaries(modulesId: String): List<ContactsBeneficiariesResponse> =
        cachedContacts().filter { it.bankAccounts.isNotEmpty() }

    /**
     * Puts the beneficiary first and drops every entry equal to it, so [A, B, C] with B saved
     * becomes [B, A, C]; the saved-at time stays unchanged.
     */
    override fun saveBeneficiary(beneficiary: ContactsBeneficiariesResponse) =
        preferences.put(KEY_CONTACTS, listOf(beneficiary) + cachedContacts().filter { it != beneficiary })

    /**
     * An absent key reads as an empty list; CONTACTS_TYPE keeps the generic element type, so Gson
     * builds response objects.
     */
    private fun cachedContacts(): List<ContactsBeneficiariesResponse> =
        preferences.get<List<ContactsBeneficiariesResponse>>(KEY_CONTACTS, CONTACTS_TYPE).orEmpty()

    private companion object {
        const val KEY_AUTOMATIC_ACCESS = "automatic_access"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_FINGERPRINT = "fingerprint_enabled"
        const val KEY_ACCESS_KEY = "access_key"
        const val KEY_CONTACTS = "contacts"
        const val KEY_CONTACTS_SAVED_AT = "contacts_saved_at"
        val CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(1)
        val CONTACTS_TYPE = object : TypeToken<List<ContactsBeneficiariesResponse>>() {}.type
    }
}
