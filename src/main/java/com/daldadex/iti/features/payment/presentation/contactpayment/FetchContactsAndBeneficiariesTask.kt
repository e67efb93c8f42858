/*
 * Builds a source holder from the account info, asks the view model to prepare a sync, then runs
 * the synchronize use case with the refresh and clearCache flags. Loading is shown when
 * subscription starts. A successful list is saved to the cached-contacts store and posted, while
 * an error is posted after the cache is possibly reset. The subscription goes into the view
 * model's disposables.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postList
import com.daldadex.iti.data.bankaccount.BankAccountMapper
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase
import com.daldadex.iti.flows.contacts.model.RxBusinessException

// Synchronizes contacts and beneficiaries, caches them and publishes the result to the contacts LiveData.
internal class FetchContactsAndBeneficiariesTask(
    private val accountInfo: AccountInfoDTO,
    private val viewModel: PaymentContactsViewModel,
    private val refresh: Boolean,
    private val clearCache: Boolean
) {
    fun run() {
        val sourceHolder = BankAccountMapper.mapToSourceHolder(
            accountInfo.bankAccount,
            accountInfo.documentNumber
        )
        viewModel.prepareSync(refresh)
        val synchronizeUseCase = viewModel.synchronizeContactsUseCase
        val disposable = synchronizeUseCase.execute(
            SynchronizeContactsUseCase.Params(refresh, clearCache, sourceHolder = sourceHolder)
        ).doOnSubscribe {
            // LiveData.setValue must run on the main thread, so subscription has to happen there.
            viewModel.contactsLiveData.value = StateLoading()
        }.subscribe(
            { list ->
                if (clearCache) {
                    viewModel.getCachedContactsUseCase.clear()
                }
                viewModel.getCachedContactsUseCase.save(list, clearCache)
                viewModel.contactsLiveData.postList(list.toMutableList())
            },
            { e: Throwable ->
                if (e is RxBusinessException && e.errorType == 0) {
                    viewModel.getCachedContactsUseCase.clear()
                    viewModel.getCachedContactsUseCase.save(emptyList(), clearCache)
                }
                viewModel.contactsLiveData.postError(e)
            }
        )
        viewModel.disposables.add(disposable)
    }
}
