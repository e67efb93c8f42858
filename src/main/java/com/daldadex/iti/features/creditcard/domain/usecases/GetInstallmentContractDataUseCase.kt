/*
 * Loads the customer's active installment proposal from the credit card repository as a Single
 * that subscribes on the io scheduler and answers on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The customer's active invoice installment. */
class GetInstallmentContractDataUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Errors from the repository pass through unchanged to the subscriber, on the main thread.
     */
    fun execute(): Single<CreditCardInstallmentsPaymentMadeResponse> =
        creditCardRepository.getActiveProposalForInstallment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
