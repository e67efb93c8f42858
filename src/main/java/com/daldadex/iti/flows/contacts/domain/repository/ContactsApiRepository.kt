/*
 * Thin wrapper over the contacts Retrofit service. It creates the service once, at construction,
 * and passes calls through. Only the synchronization changes its errors, so a 404 reaches callers
 * as a business error they can tell apart from other failures.
 */
package com.daldadex.iti.flows.contacts.domain.repository

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.flows.contacts.data.ContactsService
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesRequest
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.RxBusinessException
import com.daldadex.iti.flows.contacts.model.SearchContactsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

class ContactsApiRepository(builder: ServiceApiBuilder) {

    /**
     * Created once per repository instance, so every call reuses the same service.
     */
    private val service = builder.createService(ContactsService::class)

    /** A 404 means the holder has no contacts: a business error of type 0. */
    fun synchronizeContacts(request: ContactsBeneficiariesRequest): Single<List<ContactsBeneficiariesResponse>> =
        service.synchronizeContacts(request).onErrorResumeNext { e: Throwable ->
            Single.error(if (e is HttpException && e.code() == 404) RxBusinessException(0, e.message()) else e)
        }

    /**
     * Search errors pass through unchanged.
     */
    fun searchContacts(query: String): Single<List<SearchContactsResponse>> = service.searchContacts(query)

    /**
     * Delete results are returned unchanged; completion means the request succeeded.
     */
    fun deleteBeneficiary(idBeneficiary: String): Completable = service.deleteBeneficiary(idBeneficiary)

    fun deletePixContact(idBeneficiary: String): Completable = service.deletePixContact(idBeneficiary)
}
