package br.com.daldadex.it.model.repositories.local

import br.com.daldadex.it.model.domain.common.LocalContactDTO
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import io.reactivex.Single

/**
 * What the app keeps on the device (secure preferences, contacts cache); RepositoryModule builds
 * it from the context and the SecureSharedPreferences. Members are listed as their callers come in.
 */
interface LocalRepository {

    fun saveAutomaticAccess(automaticAccess: Boolean)

    fun getAutomaticAccess(): Boolean

    /** Keeps the push token the backend registered. */
    fun save(pushToken: String)

    fun isFingerprintEnabled(): Boolean

    fun isValidKey(key: String): Boolean

    /** The contacts and beneficiaries kept from the last sync. */
    fun getCachedContacts(): Single<MutableList<ContactsBeneficiariesResponse>>

    fun getCachedContactsCount(): Int

    /** Whether the kept contacts are older than the cache allows. */
    fun isCacheExpired(): Boolean

    /** Whether the list offers to reload the contacts. */
    fun isReloadEnabled(): Boolean

    fun clearContacts()

    fun saveContacts(contacts: List<ContactsBeneficiariesResponse>, forced: Boolean)

    /** The phone's own contacts (read with the contacts permission). */
    fun getDeviceContacts(): Single<List<LocalContactDTO>>

    /** The kept beneficiaries of a module. */
    fun findBeneficiaries(modulesId: String): List<ContactsBeneficiariesResponse>

    /** Keeps a beneficiary the user has just paid. */
    fun saveBeneficiary(beneficiary: ContactsBeneficiariesResponse)
}
