/*
 * Holds the display data for one mission entry: its status, an image value, a description, and two
 * texts for what remains.
 */
package br.com.daldadex.feature.cards.limitbooster.model.vo

data class LimitBoosterMissionVO(
    val status: LimitBoosterStatusVO,
    val image: Int,
    val description: String,
    val remainingValueText: String,
    val remainingValue: String
)
