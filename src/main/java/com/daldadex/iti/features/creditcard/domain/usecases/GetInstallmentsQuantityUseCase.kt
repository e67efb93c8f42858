/*
 * Asks the credit card repository for agreement simulations of an amount and date and returns them
 * as a Single subscribed on the io scheduler and observed on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Simulates the agreement's installments for the selected amount and date. */
class GetInstallmentsQuantityUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The request reaches getAgreementSimulations untouched, and the response comes back without
     * mapping.
     */
    fun execute(request: InstallmentsQuantityRequest): Single<InstallmentsQuantityResponse> =
        creditCardRepository.getAgreementSimulations(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
