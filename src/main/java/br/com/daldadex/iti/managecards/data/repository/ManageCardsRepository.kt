/*
 * Hands each card-on-file request straight to ManageCardsApi and returns its response unchanged.
 * Network and HTTP errors reach the caller as thrown exceptions.
 */
package br.com.daldadex.iti.managecards.data.repository

import br.com.daldadex.iti.managecards.data.api.ManageCardsApi
import br.com.daldadex.iti.managecards.data.model.request.CreditCardDeleteRequest
import br.com.daldadex.iti.managecards.data.model.response.CardExclusionReasonsResponse
import br.com.daldadex.iti.managecards.data.model.response.CardsListResponse
import br.com.daldadex.iti.managecards.data.model.response.CreditCardProposalStatusResponse
import br.com.daldadex.iti.managecards.data.model.response.FaqListResponse
import br.com.daldadex.iti.managecards.data.model.response.ItauCardsListResponse

/** The cards on file, the bank's cards to import, deletion and its reasons, proposal status, FAQ. */
class ManageCardsRepository(private val api: ManageCardsApi) {

    suspend fun getCardsList(): CardsListResponse = api.getCards()

    suspend fun getItauCards(): ItauCardsListResponse = api.getItauCards()

    /**
     * The card id goes into CreditCardDeleteRequest's cardStoredUUID, matching the id that
     * CreditCardDTO decodes from card_stored_uuid.
     */
    suspend fun deleteCard(cardId: String) = api.deleteCard(CreditCardDeleteRequest(cardStoredUUID = cardId))

    suspend fun getExclusionReasons(): CardExclusionReasonsResponse = api.getExclusionReasons()

    suspend fun getCreditCardProposalStatus(): CreditCardProposalStatusResponse = api.getCreditCardProposalStatus()

    suspend fun getFaqList(): FaqListResponse = api.getFaqList()
}
