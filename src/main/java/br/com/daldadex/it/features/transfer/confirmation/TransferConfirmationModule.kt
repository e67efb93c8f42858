/*
 * A Dagger module that builds the confirmation screen's view model from its use cases and consent
 * location, plus the saved-contact use case, account info use case and reason dialog. None of its
 * @Provides methods has a scope annotation, so Dagger makes a new instance on each injection.
 */
package br.com.daldadex.it.features.transfer.confirmation

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.CancelTransactionUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.TransactionRechargeUseCase
import dagger.Module
import dagger.Provides

/** What the transfer confirmation screen is built with. */
@Module
class TransferConfirmationModule {

    /**
     * Arguments are passed in the constructor's order. TransactionUseCase,
     * CancelTransactionUseCase, TransactionRechargeUseCase and ConsentLocation are not provided
     * here, so the component must bind them elsewhere.
     */
    @Provides
    fun transferConfirmationViewModel(
        transactionUseCase: TransactionUseCase,
        cancelTransactionUseCase: CancelTransactionUseCase,
        transactionRechargeUseCase: TransactionRechargeUseCase,
        consentLocation: ConsentLocation,
        fetchSavedContactUseCase: FetchSavedContactUseCase
    ): TransferConfirmationViewModel = TransferConfirmationViewModel(
        transactionUseCase,
        cancelTransactionUseCase,
        transactionRechargeUseCase,
        consentLocation,
        fetchSavedContactUseCase
    )

    /**
     * This feeds the view model's saved-contact lookup from the recharge repository.
     */
    @Provides
    fun fetchSavedContactUseCase(repository: RechargeInfoRepository): FetchSavedContactUseCase =
        FetchSavedContactUseCase(repository)

    @Provides
    fun accountInfoUseCase(apiRepository: ApiRepository, personRepository: PersonRepository): AccountInfoUseCase =
        AccountInfoUseCase(apiRepository, personRepository)

    /**
     * A new dialog is made for each activity that injects it.
     */
    @Provides
    fun changePaymentReasonDialog(): ChangePaymentReasonDialog = ChangePaymentReasonDialog()

    /** Whether a gift goes with the transfer: the first commit gives no toggle for it. */
    @Provides
    fun sendGift(): Boolean = false
}
