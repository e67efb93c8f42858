package br.com.daldadex.feature.cards.limitbooster.model.vo

/**
 * One row of the how-it-works list: an information line or the closing button.
 */
sealed class LimitBoosterHowItWorksItem

data class InformationItem(
    val title: String,
    val information: String
) : LimitBoosterHowItWorksItem()

data class EndButtonItem(
    val title: String
) : LimitBoosterHowItWorksItem()
