/*
 * Loads the phone's contacts through FetchContactsUseCase, maps them with ContactsMapper, and
 * publishes loading, success or error on a LiveData that callers can only read. selectContact
 * saves the chosen contact through SaveContactUseCase.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase
import com.daldadex.iti.features.recharge.cellphone.mapper.ContactsMapper

/** The phone's contacts for the recharge number, and the contact the number was picked from. */
class ContactViewModel(
    private val fetchContactsUseCase: FetchContactsUseCase,
    private val saveContactUseCase: SaveContactUseCase
) : BaseViewModel() {

    private val contactsMapper = ContactsMapper()

    private val contactsState = MutableLiveData<StateResponse<List<ContactBO>>>()

    val contacts: LiveData<StateResponse<List<ContactBO>>>
        get() = contactsState

    /**
     * The loading state is set with setValue when the chain is subscribed, on the calling thread,
     * so loadContacts must be called from the main thread.
     */
    fun loadContacts() {
        disposables.add(
            fetchContactsUseCase.execute(Unit)
                .map { contactsMapper.mapContacts(it) }
                .doOnSubscribe { contactsState.value = StateLoading() }
                .subscribe({ contactsState.postSuccess(it) }, { contactsState.postError(it) })
        )
    }

    /** Keeps the contact for the payment; a number typed by hand (no contact) keeps nothing. */
    fun selectContact(contactBO: ContactBO?) {
        // Both callbacks are empty, so the result and any save error are dropped.
        contactBO?.let { disposables.add(saveContactUseCase.execute(it).subscribe({}, {})) }
    }
}
