package com.daldadex.iti.features.creditcard.presentation.model

/** A static text (a question and its answer) of the FAQ and know-more screens. */
data class TextsInformationViewData(
    val title: String,
    val description: String
)
