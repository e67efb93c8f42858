package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** Which payment flow (NEW or LEGACY) the card [cardId] goes through. */
class GetPaymentFlowManagerUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    operator fun invoke(cardId: String): Single<String> =
        creditCardLocalRepository.getPaymentFlow(cardId)
}
