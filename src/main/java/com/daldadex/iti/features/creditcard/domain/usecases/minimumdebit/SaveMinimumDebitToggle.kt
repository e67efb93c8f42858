/*
 * Writes the given toggle through CreditCardLocalRepository.saveMinimumDebitToggle, which
 * GetMinimumDebitToggle reads from the same repository.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps whether the minimum debit is offered. */
class SaveMinimumDebitToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * enabled may be null and is passed on as null, and no scheduler is set.
     */
    fun execute(enabled: Boolean?): Completable =
        creditCardLocalRepository.saveMinimumDebitToggle(enabled)
}
