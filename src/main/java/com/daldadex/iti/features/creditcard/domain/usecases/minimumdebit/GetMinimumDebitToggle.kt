package com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** Whether the minimum debit is offered (as the loading screen saved it). */
class GetMinimumDebitToggle @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<Boolean> =
        creditCardLocalRepository.getMinimumDebitToggle()
}
