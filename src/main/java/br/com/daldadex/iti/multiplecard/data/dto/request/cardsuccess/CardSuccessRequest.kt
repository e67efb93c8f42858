/*
 * Body of CharonApi.cardSuccess.
 */
package br.com.daldadex.iti.multiplecard.data.dto.request.cardsuccess

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import com.google.gson.annotations.SerializedName

/**
 * cardId is a String here, while MultipleCardRepository.getCardSuccessData takes a Long.
 */
data class CardSuccessRequest(
    @SerializedName("card_id") val cardId: String,
    @SerializedName("success_type") val successType: CardSuccessType
)
