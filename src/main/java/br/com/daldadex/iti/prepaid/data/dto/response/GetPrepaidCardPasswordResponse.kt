/*
 * Gson response that pairs a prepaid card ID with its sinal value, and keys missing from the JSON
 * keep their declared defaults.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import com.google.gson.annotations.SerializedName

data class GetPrepaidCardPasswordResponse(
    @SerializedName("sinal")
    val sinal: String = "",
    @SerializedName("card_id")
    val cardId: Long = 0
)
