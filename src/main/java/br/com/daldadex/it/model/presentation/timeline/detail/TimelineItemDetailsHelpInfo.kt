package br.com.daldadex.it.model.presentation.timeline.detail

/** The help block of a timeline item's details: a question (title) and its answer. */
data class TimelineItemDetailsHelpInfo(
    val title: String = "",
    val message: String = "",
    val subtitle: String = "",
    val keywordLabel: String = ""
)
