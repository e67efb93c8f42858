/*
 * Body of MultipleApi.simulateCreateCard.
 */
package br.com.daldadex.iti.multiplecard.data.dto.request.createcard

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import com.google.gson.annotations.SerializedName

/**
 * isPrimary goes out under the key primary, and type as the CardType value.
 */
data class SimulateCreateCardRequest(
    @SerializedName("type") val type: CardType,
    @SerializedName("name") val name: String,
    @SerializedName("alias") val alias: String,
    @SerializedName("primary") val isPrimary: Boolean
)
