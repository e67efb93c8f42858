/*
 * How-it-works content; hasDto decides whether the follow-up screen offers the entry icon.
 */
package br.com.daldadex.feature.cards.limitbooster.model.vo

data class LimitBoosterHowItWorksVO(
    val hasDto: Boolean,
    val title: String,
    val itemList: List<LimitBoosterHowItWorksItem>
)
