/*
 * Exposes the contact cache: read it as a Single, save a list, or clear it.
 */
package com.daldadex.iti.flows.contacts.domain.usecase

import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import io.reactivex.Single

class GetCachedContactsUseCase(private val localRepository: LocalContactsRepository) {

    fun execute(): Single<List<ContactsBeneficiariesResponse>> = localRepository.getCachedContacts()

    /**
     * Runs at once on the caller's thread, whereas execute reads only on subscription.
     */
    fun save(contacts: List<ContactsBeneficiariesResponse>, clearCache: Boolean) =
        localRepository.saveContacts(contacts, clearCache)

    fun clear() = localRepository.clearContacts()
}
