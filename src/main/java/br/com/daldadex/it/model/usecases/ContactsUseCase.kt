/*
 * Turns cached, device and server contact data into states posted on LiveData for the contact and
 * beneficiary screens. ContactsUseCase reads the local cache and device contacts from
 * LocalRepository and uses ApiRepository to fetch, search and delete on the server, writing server
 * results back into the cache. Most methods post a loading state when subscribed, then success or
 * error, and return the Disposable for the caller to dispose. A reload entry is appended to
 * contact lists whenever LocalRepository enables reload.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.it.model.domain.common.BankAccountMapper
import br.com.daldadex.it.model.domain.common.LocalContactDTO
import br.com.daldadex.it.model.domain.common.toDestinationHolder
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesRequest
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ReloadContacts
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.exceptions.RxBusinessException
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.emitError
import com.daldadex.iti.core.emitSuccess
import com.daldadex.iti.data.session.SessionUtil

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ContactsUseCase(private val apiRepository: ApiRepository, private val localRepository: LocalRepository) {

    /**
     * Posts loading, then the cached contacts with a reload entry at the end if enabled. An empty
     * cache becomes a list holding only that entry, or an error with code 0 when reload is
     * disabled.
     */
    fun observeContacts(data: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>): Disposable {
        return localRepository.getCachedContacts()
            .doOnSubscribe { disposable -> data.value = StateLoading() }
            .subscribe { contacts ->
                if (contacts.isEmpty()) {
                    if (localRepository.isReloadEnabled()) {
                        contacts.add(ReloadContacts())
                        data.emitSuccess(contacts)
                    } else {
                        // Code 0 is the same code that synchronizeContacts answers by storing an
                        // empty cache.
                        data.emitError(RxBusinessException(0))
                    }
                } else {
                    addReloadContacts(contacts)
                    data.emitSuccess(contacts)
                }
            }
    }

    /**
     * A null check accepts every device contact list. modu decides both whether the cache may be
     * reused and whether device contacts are sent to the server.
     */
    fun synchronizeContacts(data:MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>, modu:Boolean, forced:Boolean, check:((List<LocalContactDTO>) -> Boolean)? = null):Disposable{
        // The cached contacts are used only when the sync is not forced, the cache is still valid and not empty
        return (if(!forced && !localRepository.isCacheExpired()) {
            // With a valid, unforced cache, the cache is reused only if modu is true and it has at
            // least one contact. For example, forced=false, a valid cache of 5 contacts and
            // modu=false still queries the server.
            if (localRepository.getCachedContactsCount() !=0 && modu) localRepository.getCachedContacts()
            else fetchRemoteContacts(modu,check?:{ true })
        }else{
            fetchRemoteContacts(modu,check?:{ true })
        })
            .doOnSubscribe { data.value=StateLoading()}
            .subscribe({ list ->
                if (forced) localRepository.clearContacts()
                // Runs on every success, so a list read from the cache is also saved back to it.
                localRepository.saveContacts(list, forced)
                data.emitSuccess(list.toMutableList())
            },
                { error ->
                    if (error is RxBusinessException && error.errorCode ==0) {
                        localRepository.clearContacts()
                        localRepository.saveContacts(listOf(),forced)
                    }
                    data.emitError(error)
                }
            )
    }

    /**
     * Builds the source holder from the current session's bank account, then reads device
     * contacts. If check passes, the request carries the device list only when modu is true. If
     * check fails, it errors with code 0 and the server is not called.
     */
    private fun fetchRemoteContacts(modu: Boolean, check:(List<LocalContactDTO>)->Boolean): Single<List<ContactsBeneficiariesResponse>> {
        val session = SessionUtil.currentSession()
        val _source = BankAccountMapper.toSourceHolder(toDestinationHolder(session.bankAccount))
        return localRepository.getDeviceContacts().flatMap{ list->
            if(check(list)){
                val medIlar = if(modu) ContactsBeneficiariesRequest(_source,list) else ContactsBeneficiariesRequest(_source)
                apiRepository.getContactsBeneficiaries(medIlar)
            }else Single.error(RxBusinessException(0))
        }
    }

    /**
     * Posts whether any device contact's phones contain the given string. The subscription is not
     * returned, and on error nothing is posted.
     */
    fun checkContactExists(string: String, data: MutableLiveData<Boolean>) {
        localRepository.getDeviceContacts()
            .subscribe(
                { contacts ->
                    data.value = contacts.any {

                        it.phones.contains(
                            string
                        )
                    }
                },
                { error -> }
            )
    }

    /**
     * Appends at the end, so the reload entry always follows the contacts.
     */
    fun addReloadContacts(data: MutableList<ContactsBeneficiariesResponse>) {
        if (localRepository.isReloadEnabled()) {
            data.add(ReloadContacts())
        }
    }

    fun searchContacts(livedata: MutableLiveData<StateResponse<List<SearchContactsResponse>>>, string: String): Disposable {
        return apiRepository.searchContacts(string)
            .doOnSubscribe { disposable -> livedata.value = StateLoading() }
            .subscribe(
                { data -> livedata.emitSuccess(data) },
                { error ->
                    livedata.emitError(error) }
            )

    }

    /**
     * Deletes the beneficiary [name] on the server, then keeps and gives [data] the cached contacts without it
     * ([forced] as in [LocalRepository.saveContacts]).
     */
    fun deleteBeneficiary(data: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>, name: String, forced: Boolean): Disposable {
        // The cache is read only after the server delete completes. Every cached contact whose
        // name equals name is dropped.
        return apiRepository.deleteBeneficiary(name)
            .andThen(localRepository.getCachedContacts())
            .map { contacts -> contacts.filterNot { it.name == name } }
            .doOnSubscribe { data.value = StateLoading() }
            .subscribe(
                { contacts ->
                    localRepository.saveContacts(contacts, forced)
                    data.emitSuccess(contacts.toMutableList())
                },
                { error -> data.emitError(error) }
            )
    }

    /**
     * The fetched data itself is unused. Once the fetch succeeds, the local beneficiaries for
     * modulesId pick the state. With updateCall, an empty result gives EmptyState, otherwise
     * ContactsAndBeneficiariesState. Without updateCall, an empty result gives
     * RequestPermissionState, otherwise OnlyBeneficiariesState. Any error gives ErrorState, and no
     * loading state is posted.
     */
    fun loadBeneficiaries(liveData: MutableLiveData<ContactScreenState>, modulesId: String, updateCall: Boolean): Disposable {
        return apiRepository.fetchBeneficiaries(modulesId)
            .subscribe(
                {
                    val localContactsQuery = localRepository.findBeneficiaries(modulesId).toList()
                    liveData.value = if (updateCall) {
                        if (localContactsQuery.isEmpty()) {
                            ContactScreenState.EmptyState
                        } else {
                            ContactScreenState.ContactsAndBeneficiariesState(localContactsQuery)
                        }
                    } else {
                        if (localContactsQuery.isNotEmpty()) {
                            ContactScreenState.OnlyBeneficiariesState(localContactsQuery)
                        } else {
                            ContactScreenState.RequestPermissionState
                        }
                    }
                },
                { error -> liveData.value = ContactScreenState.ErrorState }
            )
    }

    companion object
}
