package com.daldadex.iti.flows.contacts.domain.usecase

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import com.daldadex.iti.flows.contacts.model.SearchContactsResponse
import io.reactivex.Single

class SearchContactsUseCase(
    private val apiRepository: ContactsApiRepository,
    private val localRepository: LocalContactsRepository
) {

    /** The iti users the backend finds for [query] (a name, document or phone). */
    fun execute(query: String): Single<List<SearchContactsResponse>> = apiRepository.searchContacts(query)
}
