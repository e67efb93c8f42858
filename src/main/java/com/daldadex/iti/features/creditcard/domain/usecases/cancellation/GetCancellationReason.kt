/*
 * Reads the stored CancellationReason from CreditCardLocalRepository, the same value that
 * AuthenticateCancelCreditCard and CancelCreditCard read.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The reason the customer gave for cancelling the card. */
class GetCancellationReason @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is set, so threading is left to the repository and the caller.
     */
    fun execute(): Single<CancellationReason> =
        creditCardLocalRepository.getCancellationReason()
}
