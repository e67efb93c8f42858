package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

/** What the timeline screen asks of its view model. */
sealed class TimelineUiAction {
    object Search : TimelineUiAction()
}
