package br.com.daldadex.iti.managecards.data.repository

import br.com.daldadex.iti.managecards.data.api.ManageCardsApi
import br.com.daldadex.iti.managecards.data.model.request.CardValidationRequest
import br.com.daldadex.iti.managecards.data.model.request.TryValidationRequest
import br.com.daldadex.iti.managecards.data.model.response.CardValidationResponse

/** A card's validation by a debited value: its state, a new validation, and a try of the value. */
class VerifyCardRepository(private val api: ManageCardsApi) {

    suspend fun getCardValidation(cardNumber: String): CardValidationResponse = api.getCardValidation(cardNumber)

    suspend fun validateCard(cardNumber: String): CardValidationResponse = api.newValidation(cardNumber)

    suspend fun tryValidate(request: CardValidationRequest): CardValidationResponse =
        api.tryValidation(request.cardId, request.validationId, TryValidationRequest(request.amount))
}
