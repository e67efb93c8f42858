/*
 * Loads from the credit card repository the statements eligible for an agreement, subscribing on
 * the io scheduler and answering on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The outstanding invoices that an agreement can settle. */
class GetOutstandingInvoiceUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Takes no input; the response is passed through without mapping.
     */
    fun execute(): Single<OutstandingInvoiceResponse> =
        creditCardRepository.getEligibleStatementsForAgreement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
