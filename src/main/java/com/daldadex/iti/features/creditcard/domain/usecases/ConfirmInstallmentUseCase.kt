/*
 * Passes the confirmation request straight to the repository. It subscribes on io and observes on
 * the main thread, so the callbacks can update the UI. Every subscription to the returned Single
 * subscribes to the repository's Single again.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Confirms the installment of the invoice that the customer simulated. */
class ConfirmInstallmentUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    fun execute(request: ConfirmInstallmentRequest): Single<ConfirmInstallmentResponse> =
        creditCardRepository.confirmInstallment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
