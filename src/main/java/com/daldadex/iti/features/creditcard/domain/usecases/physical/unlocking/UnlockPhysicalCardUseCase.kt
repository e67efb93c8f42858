/*
 * Asks CreditCardRepository to unlock the physical card, doing the request on io and delivering on
 * the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Unlocks the physical card that arrived. */
class UnlockPhysicalCardUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Takes no input, so which card is unlocked is left to the repository.
     */
    operator fun invoke(): Single<Any> =
        creditCardRepository.unlockPhysicalCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
