package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.VirtualCardResponse
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.presentation.model.VirtualCardViewData

/** A virtual card as its screen shows it; [showOnboarding] says whether the card's onboarding is still due. */
object VirtualCardViewDataMapper {
    fun map(response: VirtualCardResponse, showOnboarding: Boolean) = VirtualCardViewData(
        cardId = response.cardId,
        printedName = response.printedName,
        cardNumber = response.cardNumber,
        expirationDate = response.expirationDate,
        securityCode = response.cvv,
        limitAvailable = response.limitAvailable,
        type = CreditCardVirtualType.fromName(response.type),
        showOnboarding = showOnboarding
    )
}
