package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps whether the customer chose to set the card up. */
class SetSetupCreditCardUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(enabled: Boolean): Completable =
        creditCardLocalRepository.saveSetupCreditCard(enabled)
}
