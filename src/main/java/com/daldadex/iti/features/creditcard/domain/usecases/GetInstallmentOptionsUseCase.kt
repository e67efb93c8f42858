/*
 * Sends an installment options request to the credit card repository and returns its simulation,
 * subscribing on the io scheduler and delivering the result on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentOptionsRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Simulates the installment options for the selected up-front amount and date. */
class GetInstallmentOptionsUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The request goes on exactly as the caller built it; the selected amount and date inside it
     * come from the caller, not from the local repository.
     */
    fun execute(request: InstallmentOptionsRequest): Single<InstallmentOptionsResponse> =
        creditCardRepository.getInstallmentOptions(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
