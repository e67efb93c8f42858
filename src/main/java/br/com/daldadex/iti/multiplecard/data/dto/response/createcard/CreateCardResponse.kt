/*
 * Answer of MultipleApi.createCard, unwrapped from the data envelope.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.createcard

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null: the created card's id, status and type.
 */
data class CreateCardResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: CardStatus,
    @SerializedName("type") val type: CardType
)
