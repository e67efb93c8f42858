/*
 * Holds four LiveData streams that ContactsUseCase fills in. Each load method passes the matching
 * MutableLiveData to a use-case call, which posts results into it, and adds the returned
 * disposable to compositeDisposable. Two pairs of getters share a backing field: getBeneficiaries
 * and getCachedContacts read the same stream, and so do getExternalContacts and searchContacts. A
 * refresh is therefore seen by observers of either name.
 */
package br.com.daldadex.it.features.transfer.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel

class SearchContactsViewModel(
    private val useCase: ContactsUseCase,
    private val isSearchExternalContactsEnabled: Boolean
) : BaseViewModel() {

    private val beneficiariesLiveData: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MutableLiveData()
    private val externalContactsLiveData: MutableLiveData<StateResponse<List<SearchContactsResponse>>> = MutableLiveData()
    private val screenStateLiveData: MutableLiveData<ContactScreenState> = MutableLiveData()
    private val deleteBeneficiaryLiveData: MutableLiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = MutableLiveData()

    /**
     * Returns the mutable type, so callers can also post values into it.
     */
    fun getBeneficiaries() = beneficiariesLiveData

    fun getExternalContacts() = externalContactsLiveData

    fun getScreenState(): MutableLiveData<ContactScreenState> = screenStateLiveData

    /** The kept contacts and beneficiaries the screen lists (the search screen's name for [getBeneficiaries]). */
    fun getCachedContacts(): LiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = beneficiariesLiveData

    /** The contacts found outside the user's list (the search screen's name for [getExternalContacts]). */
    fun searchContacts(): LiveData<StateResponse<List<SearchContactsResponse>>> = externalContactsLiveData

    /**
     * Results of deletes arrive here, apart from the beneficiary list stream.
     */
    fun deleteBeneficiaryState(): LiveData<StateResponse<List<ContactsBeneficiariesResponse>>> = deleteBeneficiaryLiveData

    /** The list adapter's refactored rows: the first commit gives no toggle for them. */
    fun isAdapterRefactorEnabled(): Boolean = false

    /**
     * Starts the use-case observation that feeds beneficiariesLiveData.
     */
    fun loadCachedContacts() {
        compositeDisposable.add(useCase.observeContacts(beneficiariesLiveData))
    }

    fun deleteBeneficiary(name: String, forced: Boolean) {
        compositeDisposable.add(useCase.deleteBeneficiary(deleteBeneficiaryLiveData, name, forced))
    }

    fun isExternalSearchEnabled(): Boolean {
        return this.isSearchExternalContactsEnabled
    }

    /**
     * Posts into the same stream as loadCachedContacts, and the third argument is always true.
     */
    fun refreshContacts(isSkip: Boolean) {
        compositeDisposable.add(useCase.synchronizeContacts(beneficiariesLiveData, isSkip, true))
    }

    fun observeContacts() {
        useCase.observeContacts(beneficiariesLiveData)
    }

    /**
     * When the flag is false, no search runs and externalContactsLiveData keeps whatever value it
     * last held.
     */
    fun searchExternalContacts(nameQuery: String) {
        if (isSearchExternalContactsEnabled) {
            compositeDisposable.add(useCase.searchContacts(externalContactsLiveData, nameQuery))
        }
    }

    /**
     * Results arrive as ContactScreenState on screenStateLiveData. The error handler calls this
     * again with the pending delete name and a permission check as isDup.
     */
    fun loadContactScreen(nameQuery: String, isDup: Boolean) {
        compositeDisposable.add(useCase.loadBeneficiaries(screenStateLiveData, nameQuery, isDup))
    }
}
