/*
 * Gson-mapped title holding one label read from the JSON key label.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterTitleDTO(
    @SerializedName("label") val label: String
)
