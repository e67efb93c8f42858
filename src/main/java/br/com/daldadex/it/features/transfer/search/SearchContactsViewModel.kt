package br.com.daldadex.it.features.transfer.search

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

    fun getBeneficiaries() = beneficiariesLiveData

    fun getExternalContacts() = externalContactsLiveData

    fun getScreenState(): MutableLiveData<ContactScreenState> = screenStateLiveData

    fun isExternalSearchEnabled(): Boolean {
        return this.isSearchExternalContactsEnabled
    }

    fun refreshContacts(isSkip: Boolean) {
        compositeDisposable.add(useCase.synchronizeContacts(beneficiariesLiveData, isSkip, true))
    }

    fun observeContacts() {
        useCase.observeContacts(beneficiariesLiveData)
    }

    fun searchExternalContacts(nameQuery: String) {
        if (isSearchExternalContactsEnabled) {
            compositeDisposable.add(useCase.searchContacts(externalContactsLiveData, nameQuery))
        }
    }

    fun loadContactScreen(nameQuery: String, isDup: Boolean) {
        compositeDisposable.add(useCase.loadBeneficiaries(screenStateLiveData, nameQuery, isDup))
    }
}
