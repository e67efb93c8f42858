/*
 * Feature payload parsed by Gson: a header, an ordered list of levels, an information block and
 * optional how-it-works content.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterDataDTO(
    @SerializedName("header") val header: LimitBoosterHeaderDTO,
    @SerializedName("levels") val levels: List<LimitBoosterLevelsDTO>,
    @SerializedName("information") val information: LimitBoosterInformationDTO,
    @SerializedName("howItWorks") val howItWorks: LimitBoosterHowItWorksDTO? = null
)
