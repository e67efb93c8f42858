/*
 * Bundles the data one limit-booster screen shows: titles, game details with level progress as a
 * number and as text, a list of mission entries, an information block, and how-it-works content.
 */
package br.com.daldadex.feature.cards.limitbooster.model.vo

data class LimitBoosterVO(
    val screenTitle: String,
    val firstTitle: String,
    val secondTitle: String,
    val gameIcon: String,
    val gameName: String,
    val gameLevel: String,
    val gameLevelDescription: String,
    val gameLevelPercentageProgress: Int,
    val gameLevelProgress: String,
    val missionsList: List<LimitBoosterMissionVO>,
    val informationImage: Int,
    val informationText: String,
    val howItWorks: LimitBoosterHowItWorksVO
)
