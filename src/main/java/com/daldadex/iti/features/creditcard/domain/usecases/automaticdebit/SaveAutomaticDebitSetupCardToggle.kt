package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps whether the minimum automatic debit is offered when the card is set up. */
class SaveAutomaticDebitSetupCardToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(enabled: Boolean?): Completable =
        creditCardLocalRepository.saveAutomaticDebitSetupCardToggle(enabled)
}
