/*
 * Loads from the credit card repository the invoices eligible to be split into installments,
 * subscribing on the io scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.EligibleInstallmentsResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The invoices that can be paid in installments. */
class GetEligibleInstallmentsUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Takes no input; the repository decides which invoices are eligible.
     */
    fun execute(): Single<EligibleInstallmentsResponse> =
        creditCardRepository.getEligibleStatementsForInstallment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
