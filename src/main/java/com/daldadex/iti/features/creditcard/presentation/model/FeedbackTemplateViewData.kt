package com.daldadex.iti.features.creditcard.presentation.model

/** The request's feedback form: its title, whether a written answer is taken, and how long it waits (timer). */
data class FeedbackTemplateViewData(
    val code: String,
    val title: String,
    val extraAnswerEnabled: Boolean,
    val timer: Long
)
