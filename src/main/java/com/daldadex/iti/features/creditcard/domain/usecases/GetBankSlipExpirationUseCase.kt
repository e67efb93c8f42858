/*
 * Unwraps Params to the invoice id and asks the repository for the eligible up-front dates, with
 * the work on io and the result on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentBankExpirationResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The dates the agreement's up-front bank slip can expire on, for the invoice [Params.totalDueId]. */
class GetBankSlipExpirationUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    fun execute(params: Params): Single<CreditCardInstallmentBankExpirationResponse> =
        creditCardRepository.getUpfrontEligibleDatesForAgreement(params.totalDueId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds only the invoice id that execute passes on. As a data class, two Params with equal ids
     * are equal.
     */
    data class Params(val totalDueId: String)
}
