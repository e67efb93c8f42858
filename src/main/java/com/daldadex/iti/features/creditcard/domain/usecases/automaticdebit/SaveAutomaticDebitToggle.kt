package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps whether the automatic debit is offered; null when the toggle did not come. */
class SaveAutomaticDebitToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(enabled: Boolean?): Completable =
        creditCardLocalRepository.saveAutomaticDebitToggle(enabled)
}
