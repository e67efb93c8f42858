package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** Whether the automatic debit is offered (as the loading screen saved it). */
class GetAutomaticDebitToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    operator fun invoke(): Single<Boolean> =
        creditCardLocalRepository.getAutomaticDebitToggle()
}
