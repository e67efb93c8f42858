package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** Whether the customer chose to set the card up (automatic debit) on the password screens. */
class GetSetupCreditCardUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<Boolean> =
        creditCardLocalRepository.isSetupCreditCard()
}
