package br.com.daldadex.iti.migration.domain.vo

/** One answer to a question and the feedback shown once it is chosen. */
data class TruthOrMythAnswerVO(
    val icon: String = "",
    val title: String = "",
    val correctAnswers: Boolean = false,
    val feedbackTitle: String = "",
    val feedbackSubtitle: String = ""
)
