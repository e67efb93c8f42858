/*
 * Pairs a status description with a flag that says whether the status is filled.
 */
package br.com.daldadex.feature.cards.limitbooster.model.vo

data class LimitBoosterStatusVO(
    val description: String,
    val filled: Boolean
)
