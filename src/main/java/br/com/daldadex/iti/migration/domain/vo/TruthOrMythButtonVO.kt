package br.com.daldadex.iti.migration.domain.vo

/** A question's button; showMiddleScreen sends the quiz to its middle screen before the next question. */
data class TruthOrMythButtonVO(
    val title: String = "",
    val showMiddleScreen: Boolean = false
)
