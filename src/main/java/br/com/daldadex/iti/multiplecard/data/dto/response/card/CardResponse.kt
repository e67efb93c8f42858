/*
 * One card from MultipleApi.getCards.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.card

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStage
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import com.google.gson.annotations.SerializedName

/**
 * stage and lastDigits are the only nullable fields; the JSON keys enabled and blocked arrive as
 * isEnabled and isBlocked. RechargeLinkTransportRepositoryImpl maps the first of these to CardBO.
 */
data class CardResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: CardStatus,
    @SerializedName("type") val type: CardType,
    @SerializedName("stage") val stage: CardStage?,
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("last_digits") val lastDigits: String?,
    @SerializedName("blocked") val isBlocked: Boolean
)
