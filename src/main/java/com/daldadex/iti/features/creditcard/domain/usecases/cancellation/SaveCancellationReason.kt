/*
 * Writes the chosen CancellationReason through CreditCardLocalRepository, and
 * GetCancellationReason, AuthenticateCancelCreditCard and CancelCreditCard read it back through
 * getCancellationReason.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the reason the customer gave for cancelling the card. */
class SaveCancellationReason @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is set, so threading is left to the repository and the caller.
     */
    fun save(reason: CancellationReason): Completable =
        creditCardLocalRepository.saveCancellationReason(reason)
}
