/*
 * Provides a new InsertMessageDialog, a TransactionUseCase built over the API and local
 * repositories and Gson, and a RequestPfPjPaymentViewModel over that use case. The confirmation
 * screen's injected dialog and view model come from these providers.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/** The request confirmation screen's graph: the message dialog, the transaction use case and the view model. */
@Module
class RequestPfPjPaymentModule {

    /**
     * No scope is declared here, so each injection gets its own dialog.
     */
    @Provides
    fun provideInsertMessageDialog(): InsertMessageDialog = InsertMessageDialog()

    @Provides
    fun provideTransactionUseCase(apiRepository: ApiRepository, localRepository: LocalRepository, gson: Gson): TransactionUseCase =
        TransactionUseCase(apiRepository, localRepository, gson)

    @Provides
    fun provideRequestPfPjPaymentViewModel(transactionUseCase: TransactionUseCase): RequestPfPjPaymentViewModel =
        RequestPfPjPaymentViewModel(transactionUseCase)
}
