package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.contacts.ContactsBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import io.reactivex.Single

/**
 * The contacts that can be charged: the list kept from the last sync when there is one, otherwise
 * the phone's contacts synced with the backend (which keeps the answer).
 */
class GetContactsUseCase(
    private val repository: ReceiveContactRepository,
    private val localRepository: ReceiveLocalRepository
) : UseCase<ContactsBO, Unit> {
    override fun execute(params: Unit): Single<ContactsBO> = Single.defer {
        val cached = if (localRepository.hasCachedContacts()) localRepository.getCachedContacts() else null
        cached ?: repository.synchronizeContacts(localRepository.getLocalContacts())
    }
}
