package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import javax.inject.Inject

/** The card's taxes and fees under the name its factory gives: [GetTaxesAndFeesUseCase]. */
class GetCardTaxesAndFeesUseCase @Inject constructor(
    creditCardRepository: CreditCardRepository
) : GetTaxesAndFeesUseCase(creditCardRepository)
