/*
 * Wraps the server's list of exclusion reasons; a body without "reasons" decodes to an empty list.
 */
package br.com.daldadex.iti.managecards.data.model.response

import br.com.daldadex.iti.managecards.data.model.CardExclusionReasonDTO
import com.google.gson.annotations.SerializedName

data class CardExclusionReasonsResponse(
    @SerializedName("reasons")
    val reasons: List<CardExclusionReasonDTO> = emptyList()
)
