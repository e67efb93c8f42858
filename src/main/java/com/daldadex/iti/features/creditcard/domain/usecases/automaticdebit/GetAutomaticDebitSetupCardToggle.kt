package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** Whether the minimum automatic debit is offered when the card is set up. */
class GetAutomaticDebitSetupCardToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<Boolean> =
        creditCardLocalRepository.getAutomaticDebitSetupCardToggle()
}
