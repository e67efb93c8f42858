/*
 * Fetches the first-installment dates, subscribing on io and emitting on the main thread. The list
 * is passed on without filtering or sorting, so the screen shows the repository's order, and an
 * empty list is passed on as it is.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The dates the first installment can be paid on. */
class GetAvailableDatesInstallmentUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    fun execute(): Single<List<CreditCardInstallmentAvailableDatesResponse>> =
        creditCardRepository.getInstallmentAvailableDates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
