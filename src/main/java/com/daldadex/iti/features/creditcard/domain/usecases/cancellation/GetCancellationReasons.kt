/*
 * Loads the list of CancellationReason choices from CreditCardRepository, fetching on io and
 * delivering on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The reasons the customer can give for cancelling the card. */
class GetCancellationReasons @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The list is returned as the repository gives it, with no sorting or filtering, and an empty
     * list reaches the subscriber empty.
     */
    fun execute(): Single<List<CancellationReason>> =
        creditCardRepository.getCancellationReasons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
