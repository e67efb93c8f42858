package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * One line (label and value) of a timeline list card.
 */
data class CardTimelineListDetailVO(
    val label: String,
    val value: String
)
