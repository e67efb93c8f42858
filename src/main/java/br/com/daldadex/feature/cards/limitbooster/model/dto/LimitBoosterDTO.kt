/*
 * Gson response root; its single field maps the JSON key data.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterDTO(
    @SerializedName("data") val data: LimitBoosterDataDTO
)
