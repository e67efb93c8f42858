/*
 * Fetches the card's limits from the credit card repository as a Single that subscribes on the io
 * scheduler and emits its result or error on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CardLimitResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The card's used and available limits. */
class GetCardLimitUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * params is ignored; callers pass Unit.
     */
    fun execute(params: Unit): Single<CardLimitResponse> =
        creditCardRepository.getCardLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
