/*
 * Sends the chosen agreement to the credit card repository for confirmation, subscribing on the io
 * scheduler and delivering the answer on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.requests.InvoiceAgreementRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Confirms the agreement simulation that the customer picked. */
class PostInvoiceAgreementUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The request is sent as the caller built it, and the confirmation answer comes back unmapped.
     */
    fun execute(request: InvoiceAgreementRequest): Single<ConfirmInstallmentResponse> =
        creditCardRepository.sendAgreement(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
