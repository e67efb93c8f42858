/*
 * Mutable failed-mission feedback that defaults to empty text and level zero.
 */
package com.daldadex.iti.cards.concession.presentation.vo

data class FeedbackFailedMissionVO(
    var title: String = "",
    var description: String = "",
    var level: Int = 0
)
