package com.daldadex.iti.features.payment.presentation.contactpayment

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.features.payment.data.model.FeatureTogglesDTO
import com.daldadex.iti.features.payment.infractruture.ContactScreenState
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse
import com.daldadex.iti.flows.contacts.model.isPix

/**
 * The contacts the user can pay (synchronized with the phone's contacts and cached) and the
 * deletion of a saved account.
 */
class PaymentContactsViewModel(
    val synchronizeContactsUseCase: SynchronizeContactsUseCase,
    val getCachedContactsUseCase: GetCachedContactsUseCase,
    private val deleteBeneficiaryUseCase: DeleteBeneficiaryUseCase,
    private val deletePixContactUseCase: DeletePixContactUseCase,
    private val fetchAndCachePixFlowToggleUseCase: FetchAndCachePixFlowToggleUseCase,
    val featureToggles: FeatureTogglesDTO,
    private val institutionISPBProvider: InstitutionISPBProvider
) : BaseViewModel() {

    val contactsLiveData = MutableLiveData<StateResponse<MutableList<ContactsBeneficiariesResponse>>>()

    val contactScreenState = MutableLiveData<ContactScreenState>()

    /** Whether the contacts are loaded again after a deletion (see [handleDeleteError]). */
    var reloadAfterDelete = true
        private set

    /** Loads the contacts of the account [accountInfo]: again from the server when [refresh]. */
    fun fetchContacts(accountInfo: AccountInfoDTO, refresh: Boolean = false, clearCache: Boolean = false) {
        FetchContactsAndBeneficiariesTask(accountInfo, this, refresh, clearCache).run()
    }

    /** A refresh drops the loads still running, so an older answer can't replace the new one. */
    fun prepareSync(refresh: Boolean) {
        if (refresh) disposables.clear()
    }

    /** Deletes the saved account [account] (a Pix key or a bank account) of its contact. */
    fun deleteAccount(account: ContactsBankAccountResponse) {
        reloadAfterDelete = true
        delete(account)
    }

    /**
     * Tries the deletion of [contact] again; the contacts are loaded again afterwards only when
     * the phone's contacts may be read ([hasPermission]).
     */
    fun handleDeleteError(contact: ContactsBankAccountResponse, hasPermission: Boolean) {
        reloadAfterDelete = hasPermission
        delete(contact)
    }

    private fun delete(account: ContactsBankAccountResponse) {
        val idBeneficiary = account.idBeneficiary ?: return
        val deletion = if (account.isPix()) {
            deletePixContactUseCase.execute(idBeneficiary)
        } else {
            deleteBeneficiaryUseCase.execute(idBeneficiary)
        }
        disposables.add(
            deletion.subscribe(
                { contactScreenState.postValue(ContactScreenState.AccountDeletedState(account)) },
                { contactScreenState.postValue(ContactScreenState.ErrorDeleteContactState(account)) }
            )
        )
    }
}
