/*
 * execute reads the cache unless a flag or the cache's age rules it out. fetchRemoteContacts reads
 * the phone book and posts it with the source holder for the backend to match. Neither path writes
 * the cache.
 */
package com.daldadex.iti.flows.contacts.domain.usecase

import com.daldadex.iti.domain.models.data.SourceHolderDTO
import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesRequest
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import io.reactivex.Single

/** The contacts list: the cache while it is fresh, else the device's contacts matched by the backend. */
class SynchronizeContactsUseCase(
    private val apiRepository: ContactsApiRepository,
    private val localRepository: LocalContactsRepository
) {

    fun execute(params: Params): Single<List<ContactsBeneficiariesResponse>> {
        // The cache is used only when both flags are false and the last save is under a day old.
        // For example, a list saved 2 hours ago is read from the cache.
        if (!params.refresh && !params.clearCache && !localRepository.isCacheExpired()) {
            // An empty cache still falls through to the backend.
            return localRepository.getCachedContacts().flatMap { cached ->
                if (cached.isEmpty()) fetchRemoteContacts(params.sourceHolder) else Single.just(cached)
            }
        }
        return fetchRemoteContacts(params.sourceHolder)
    }

    /**
     * Device contacts are read first, so a missing permission sends an empty list.
     */
    private fun fetchRemoteContacts(sourceHolder: SourceHolderDTO) =
        localRepository.getDeviceContacts().flatMap { deviceContacts ->
            apiRepository.synchronizeContacts(ContactsBeneficiariesRequest(sourceHolder, deviceContacts))
        }

    /**
     * Here clearCache only forces the fetch; nothing in this class clears the stored list.
     */
    class Params(val refresh: Boolean, val clearCache: Boolean, val sourceHolder: SourceHolderDTO = SourceHolderDTO())
}
