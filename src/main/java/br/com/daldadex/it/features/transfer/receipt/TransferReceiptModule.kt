/*
 * A Dagger module for the receipt screen. The view model gets ContactsUseCase from the graph and a
 * FetchSavedContactUseCase built here over the recharge repository, a new one on each injection.
 */
package br.com.daldadex.it.features.transfer.receipt

import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase
import dagger.Module
import dagger.Provides

/** What the transfer receipt screen is built with. */
@Module
class TransferReceiptModule {

    @Provides
    fun transferReceiptViewModel(
        contactsUseCase: ContactsUseCase,
        fetchSavedContactUseCase: FetchSavedContactUseCase
    ): TransferReceiptViewModel = TransferReceiptViewModel(contactsUseCase, fetchSavedContactUseCase)

    @Provides
    fun fetchSavedContactUseCase(repository: RechargeInfoRepository): FetchSavedContactUseCase =
        FetchSavedContactUseCase(repository)
}
