/*
 * Same chain as the beneficiary delete, sent through the pix contacts endpoint.
 */
package com.daldadex.iti.flows.contacts.domain.usecase

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import io.reactivex.Completable

/** Deletes the account [idBeneficiary] on the backend, then from the cached contacts. */
class DeletePixContactUseCase(
    private val apiRepository: ContactsApiRepository,
    private val localRepository: LocalContactsRepository
) {

    /**
     * removeBankAccount searches every cached bankAccounts list by id. Nothing local runs if the
     * backend call fails.
     */
    fun execute(idBeneficiary: String): Completable = apiRepository.deletePixContact(idBeneficiary)
        .andThen(Completable.fromAction { localRepository.removeBankAccount(idBeneficiary) })
}
