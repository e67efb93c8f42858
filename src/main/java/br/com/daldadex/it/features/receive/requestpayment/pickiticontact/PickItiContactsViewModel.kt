/*
 * Loads contacts for a payment request and shows only those with Iti bank accounts.
 * synchronizeContacts feeds contactsSource and reloadContacts feeds reloadSource, and bindSource
 * links each source to its own MediatorLiveData that callers observe. Every emission goes through
 * dispatchResponse: success lists are filtered, stored through addReloadContacts and posted again;
 * empty results become an RxBusinessException(0) error; errors are recorded to Crashlytics and
 * posted.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactType
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.exceptions.RxBusinessException
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.models.data.BankAccountVO

class PickItiContactsViewModel(
    private val contactsUseCase: ContactsUseCase
) : BaseViewModel() {

    private val contactsSource: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MutableLiveData()
    private val reloadSource: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MutableLiveData()
    private val contacts: MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MediatorLiveData()
    private val reloadedContacts: MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MediatorLiveData()

    /**
     * Each pair is linked once here, so results for the first load and for a reload reach
     * different observers.
     */
    init {
        bindSource(contacts, contactsSource)
        bindSource(reloadedContacts, reloadSource)
    }

    private fun bindSource(
        data: MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>,
        data1: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>
    ) {
        // A MediatorLiveData observes its source only while it has active observers, and each
        // value is transformed by dispatchResponse rather than forwarded as is.
        data.addSource(data1) { response ->
            dispatchResponse(data, response)
        }
    }

    private fun dispatchResponse(
        data: MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>,
        response: StateResponse<List<ContactsBeneficiariesResponse>>
    ) {
        when (response) {
            is StateSuccess<*> -> {
                // Only list payloads are filtered; other success payloads are posted unchanged. A
                // failed cast gives an empty list, which then ends up as the error below.
                if (response.data is MutableList<*>) {
                    val items: MutableList<ContactsBeneficiariesResponse> =
                        response.data as? MutableList<ContactsBeneficiariesResponse> ?: ArrayList()
                    if (items.isEmpty()) {
                        // An empty list gives the same RxBusinessException(0) error as a list that
                        // keeps no contacts after filtering, so the view sees a single empty
                        // state.
                        data.postError(RxBusinessException(0), true)
                    } else {
                        persistContacts(items, data)
                    }
                } else {
                    data.postValue(response)
                }
            }
            is StateError -> {
                // A null error is replaced by a bare Throwable, so Crashlytics and postError
                // always get a value.
                val throwable: Throwable = response.error ?: Throwable()
                FirebaseCrashlytics.getInstance().recordException(Exception(throwable))
                data.postError(
                    when (throwable is RxBusinessException) {
                        true -> throwable
                        false -> throwable
                    }, true)
            }
            else -> data.postValue(response)
        }
    }

    private fun persistContacts(list: List<ContactsBeneficiariesResponse>, data: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>>) {
        // For example, three contacts where one has no ITI account give two stored and posted
        // contacts; if none has one, the error branch runs instead.
        val reloadContacts: MutableList<ContactsBeneficiariesResponse> = filterItiAccounts(list).toMutableList()
        if (reloadContacts.isNotEmpty()) {
            contactsUseCase.addReloadContacts(reloadContacts)
            data.postSuccess(reloadContacts, true)
        } else {
            data.postError(RxBusinessException(0), true)
        }
    }

    // Keeps only contacts with at least one Iti account, trimming their accounts to the Iti ones.
    private fun filterItiAccounts(list: List<ContactsBeneficiariesResponse>): List<ContactsBeneficiariesResponse> {
        val newList: MutableList<ContactsBeneficiariesResponse> = mutableListOf()
        list.forEach {
            val orgBankAccounts: MutableList<BankAccountVO> = mutableListOf()
            it.bankAccounts.forEach { bank ->
                when (bank.type) {
                    // The account type is a string compared with the enum name, so any other value
                    // is dropped.
                    ContactType.ITI.name -> {
                        orgBankAccounts.add(bank)
                    }
                }
            }
            if (orgBankAccounts.isNotEmpty()) {
                // The incoming contact's own bankAccounts list is changed in place, so the
                // returned items are the same objects as the input, with only their Iti accounts
                // left: for example [ITI, other] becomes [ITI].
                it.bankAccounts.apply {
                    clear()
                    addAll(orgBankAccounts)
                }
                newList.add(it)
            }
        }
        return newList
    }

    fun getContacts(): MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> {
        return this.contacts
    }

    fun getReloadedContacts(): MediatorLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> {
        return this.reloadedContacts
    }

    fun synchronizeContacts() {
        // This is a non-forced sync whose results reach getContacts. The subscription is kept in
        // disposables.
        disposables.add(contactsUseCase.synchronizeContacts(contactsSource, modu = true, forced = false, check = { it.isNotEmpty() }))
    }

    fun reloadContacts() {
        // Same as synchronizeContacts but with forced = true, and the results go to
        // getReloadedContacts instead.
        disposables.add(contactsUseCase.synchronizeContacts(reloadSource, modu = true, forced = true, check = { it.isNotEmpty() }))

    }

    companion object

}
