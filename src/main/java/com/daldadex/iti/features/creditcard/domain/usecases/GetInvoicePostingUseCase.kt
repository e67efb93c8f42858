/*
 * Fetches one page of an invoice's postings from the credit card repository, subscribing on the io
 * scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.InvoicePostingResponse
import com.daldadex.iti.features.creditcard.data.requests.InvoicePostingRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** One page of an invoice's postings. */
class GetInvoicePostingUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Which invoice and which page are loaded is set entirely by the request; each call asks the
     * repository again.
     */
    fun execute(request: InvoicePostingRequest): Single<InvoicePostingResponse> =
        creditCardRepository.getInvoicePostings(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
